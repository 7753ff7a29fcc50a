/*
 * Sets up ALPN on an SSLSocket through two Method handles supplied by the caller. One sets
 * protocol names on SSLParameters; the other reads the negotiated protocol from the socket.
 * Reflection failures are rethrown, wrapped by Exceptions.wrap.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public final class ReflectiveSocketAdapter extends PlatformSocketAdapter
{
    public final Method getAlpnProtocolMethod;

    public final Method setProtocolsMethod;

    public ReflectiveSocketAdapter(Method setProtocolsMethod, Method getAlpnProtocolMethod)
    {
        this.setProtocolsMethod = setProtocolsMethod;
        this.getAlpnProtocolMethod = getAlpnProtocolMethod;
    }


    @Override
    public final void configureTls(SSLSocket sslSocket, String hostname, List protocols)
    {
        try
        {
            SSLParameters sslParameters = sslSocket.getSSLParameters();

            ArrayList names = PlatformSocketAdapter.alpnProtocolNames(protocols);

            // The cast to Object passes the String array as the single argument instead of
            // spreading it as varargs. The modified parameters take effect only once they are
            // written back below.
            setProtocolsMethod.invoke(sslParameters, (Object) names.toArray(new String[names.size()]));

            sslSocket.setSSLParameters(sslParameters);
        }
        catch (IllegalAccessException | InvocationTargetException e)
        {
            throw Exceptions.wrap("unable to set ssl parameters", e);
        }
    }

    @Override
    public final String getAlpnProtocol(SSLSocket socket)
    {
        try
        {
            String alpnResult = (String) getAlpnProtocolMethod.invoke(socket);
            // Null and the empty string both mean no protocol was selected, so both give null.
            if (alpnResult == null || alpnResult.equals("")) return null;
            return alpnResult;
        }
        catch (InvocationTargetException e)
        {
            // An UnsupportedOperationException thrown inside the invoked method gives null instead
            // of an error.
            if (e.getCause() instanceof UnsupportedOperationException)
            {
                return null;
            }

            throw Exceptions.wrap("failed to get ALPN selected protocol", e);
        }
        catch (IllegalAccessException e)
        {
            throw Exceptions.wrap("failed to get ALPN selected protocol", e);
        }
    }
}
