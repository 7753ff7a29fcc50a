// Stand-in for org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface (webkit
// boundary interfaces 1.6+, not in the webkit version served here): the payload of a posted web
// message, a string (type 0) or an array buffer (type 1).
package org.chromium.support_lib_boundary;

public interface WebMessagePayloadBoundaryInterface {
    int getType();

    String getAsString();

    byte[] getAsArrayBuffer();
}
