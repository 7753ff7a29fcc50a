/*
 * Holds one path command letter with its numbers, and turns arrays of such nodes into an
 * android.graphics.Path. createPath walks the nodes in order and keeps a current point, the last
 * control point and the start of the current subpath. It issues the matching Path calls for lines,
 * cubics and quadratics, and sends elliptical arcs to arcToBezier. arcToBezier approximates each
 * arc with cubic Béziers of at most an eighth of a turn each. The copy constructor builds a node
 * of the same type from a copied params array.
 */
package unnamed;

import android.graphics.Path;
import android.util.Log;

public final class PathDataNode {
    /**
     * The command's numbers, read in groups whose size depends on type: 1 for h/v, 4 for s/q, 6
     * for c, 7 for a, and 2 otherwise. A length that isn't a multiple of the group size makes
     * createPath read past the end and throw.
     */
    public final float[] params;
    /**
     * The command letter. Lowercase letters are treated as offsets from the current point and
     * uppercase as absolute coordinates. Unlike params, this field can be reassigned.
     */
    public char type;

    public PathDataNode(char type, float[] params) {
        this.type = type;
        this.params = params;
    }

    /**
     * Appends an arc from (x0,y0) to (x1,y1) with radii a and b and axis rotation theta in
     * degrees. Both ends are mapped to a space where the ellipse is a unit circle, the center is
     * found there, and the start angle and sweep are measured. The arc is then emitted in path
     * coordinates as cubic segments. help1 and help2 choose between the two possible centers and
     * fix the sweep direction.
     */
    public static void arcToBezier(final Path p, float x0, float y0, float x1, float y1, float a, float b, float theta, boolean help1, boolean help2) {
        final double radian = Math.toRadians(theta);
        final double acos = Math.cos(radian);
        final double asin = Math.sin(radian);
        double currentX = x0;
        double currentY = y0;
        // Rotating by -theta and dividing by the radii turns the ellipse into a unit circle, so
        // plain circle geometry finds the center.
        final double startX = (currentX * acos + currentY * asin) / a;
        final double startY = (-currentX * asin + currentY * acos) / b;
        final double endX = (x1 * acos + y1 * asin) / a;
        final double endY = (-x1 * asin + y1 * acos) / b;
        final double dx = startX - endX;
        final double dy = startY - endY;
        final double xm = (startX + endX) / 2;
        final double ym = (startY + endY) / 2;
        final double dsq = dx * dx + dy * dy;
        // Equal end points give no defined arc, so the method logs and draws nothing.
        if (dsq == 0.0) {
            Log.w("PathParser", " Points are coincident");
            return; // Points are coincident
        }
        // For a unit circle, the center lies sqrt(1 - dsq/4) from the chord midpoint. Dividing
        // that by the chord length sqrt(dsq) and squaring gives 1/dsq - 1/4. A negative value
        // means the chord is longer than the diameter 2.
        final double disc = 1.0 / dsq - 1.0 / 4.0;
        if (disc < 0.0) {
            Log.w("PathParser", "Points are too far apart " + dsq);
            // Scale the radii up so that the end points fit on the ellipse
            final float adjust = (float) (Math.sqrt(dsq) / 1.99999);
            // Example: dsq = 9 means a chord of 3, so adjust ≈ 1.500008. After scaling, the
            // unit-space chord is about 1.99999, just under the diameter, so the recursive call
            // should see a small positive disc and draw.
            arcToBezier(p, x0, y0, x1, y1, a * adjust,
                    b * adjust, theta, help1, help2);
            return;
        }
        final double s = Math.sqrt(disc);
        final double sdx = s * dx;
        final double sdy = s * dy;
        double cx;
        double cy;
        // (-sdy, sdx) is the chord turned a quarter turn and scaled to the center's distance from
        // the midpoint. Equal flags add it to the midpoint; differing flags subtract it.
        if (help1 == help2) {
            cx = xm - sdy;
            cy = ym + sdx;
        } else {
            cx = xm + sdy;
            cy = ym - sdx;
        }

        // The angles of both ends about the center in unit-circle space. These angles also serve
        // as the ellipse's parameter values.
        final double eta0 = Math.atan2(startY - cy, startX - cx);

        final double eta1 = Math.atan2(endY - cy, endX - cx);

        double sweep = (eta1 - eta0);
        // help2 true requires a non-negative sweep, and false a negative one; a sweep of the wrong
        // sign moves by a full turn. Example: eta0 = 0 and eta1 = -π/2 with help2 true gives sweep
        // 3π/2.
        if (help2 != (sweep >= 0)) {
            if (sweep > 0) {
                sweep -= 2 * Math.PI;
            } else {
                sweep += 2 * Math.PI;
            }
        }

        // Scales the center back by the radii and rotates it by theta into path coordinates.
        cx *= a;
        cy *= b;
        final double tcx = cx;
        cx = cx * acos - cy * asin;
        cy = tcx * asin + cy * acos;

        // One segment per started eighth of a turn. A sweep of 3π/2 gives ceil(6) = 6 segments of
        // π/4 each.
        final int segments = (int) Math.ceil(Math.abs(sweep * 4 / Math.PI));

        double eta = eta0;
        final double cosphi = Math.cos(radian);
        final double sinphi = Math.sin(radian);
        final double coseta = Math.cos(eta);
        final double sineta = Math.sin(eta);
        // The ellipse's derivative at eta, which is the tangent at the segment start. Each later
        // step reuses the previous segment's end tangent.
        double ep1x = -a * cosphi * sineta - b * sinphi * coseta;
        double ep1y = -a * sinphi * sineta + b * cosphi * coseta;
        final double deta = sweep / segments;
        for (int i = 0; i < segments; i++) {
            final double eta2 = eta + deta;
            final double sineta2 = Math.sin(eta2);
            final double coseta2 = Math.cos(eta2);
            final double e2x = cx + (a * cosphi * coseta2) - (b * sinphi * sineta2);
            final double e2y = cy + (a * sinphi * coseta2) + (b * cosphi * sineta2);
            final double p2x = -a * cosphi * sineta2 - b * sinphi * coseta2;
            final double p2y = -a * sinphi * sineta2 + b * cosphi * coseta2;
            // alpha is how far along each end tangent the control points sit, computed from the
            // segment angle. For deta = π/4 it comes to about 0.265.
            final double alphaT = Math.tan(deta / 2);
            final double alpha = Math.sin(deta) * (Math.sqrt(4 + 3 * alphaT * alphaT) - 1) / 3;
            // The first control point leaves the start along its tangent. The second approaches
            // the end point from against the end tangent.
            final double q1x = currentX + alpha * ep1x;
            final double q1y = currentY + alpha * ep1y;
            final double q2x = e2x - alpha * p2x;
            final double q2y = e2y - alpha * p2y;
            p.rLineTo(0, 0);
            p.cubicTo((float) q1x,
                    (float) q1y,
                    (float) q2x,
                    (float) q2y,
                    (float) e2x,
                    (float) e2y);
            // Carries the end point and its tangent forward, so consecutive segments share a point
            // and a direction.
            eta = eta2;
            ep1x = p2x;
            ep1y = p2y;
            currentX = e2x;
            currentY = e2y;
        }
    }

    /**
     * Replays the nodes onto result in order. Across nodes it tracks the current point, the last
     * control point (reflected by s, S, t and T) and the subpath start (restored by z and Z).
     * lastMode holds the command of the previous repetition. The method only appends to result and
     * never resets it.
     */
    @SuppressWarnings("unused")
    public static void createPath(PathDataNode[] control, Path result) {

        float currentX = 0;
        float currentY = 0;
        float ctrlPntX = 0;
        float ctrlPntY = 0;
        float finalX = 0;
        float finalY = 0;

        final float[] pathData = new float[6];
        int row = 0;
        char mode = 'z';
        // Starting as 'm' means a leading s, S, t or T finds no earlier curve, so it uses the
        // current point as its first control point.
        char lastMode = 'm';

        for (final PathDataNode n : control) {

            mode = n.type;

            final float[] value = n.params;

            // row is how many values one repetition consumes, and the inner loop steps through
            // params by it. For example, 'l' with four values draws two lines.
            switch (mode) {
                case 'h':
                case 'H':
                case 'v':
                case 'V':
                    row = 1;
                    break;
                case 's':
                case 'S':
                case 'q':
                case 'Q':
                    row = 4;
                    break;
                case 'a':
                case 'A':
                    row = 7;
                    break;
                case 'c':
                case 'C':
                    row = 6;
                    break;
                // Closes the subpath, returns the current and control points to its start, and
                // opens a new contour there. Falling through sets row to 2; with empty params the
                // inner loop doesn't run.
                case 'z':
                case 'Z':
                    result.close();
                    currentX = finalX;
                    currentY = finalY;
                    ctrlPntX = finalX;
                    ctrlPntY = finalY;
                    result.moveTo(currentX, currentY);
                    // fall through
                default:
                    // m, M, l, L, t and T take two values per repetition. A letter with no case in
                    // the inner switch draws nothing but still updates lastMode.
                    row = 2;
                    break;
            }

            for (int l = 0; l < value.length; l += row) {
                switch (mode) {
                    case 'h':
                        result.rLineTo(value[l], 0);
                        currentX += value[l];
                        break;
                    case 'H':
                        result.lineTo(value[l], currentY);
                        currentX = value[l];
                        break;
                    case 'v':
                        result.rLineTo(0, value[l]);
                        currentY += value[l];
                        break;
                    case 'V':
                        result.lineTo(currentX, value[l]);
                        currentY = value[l];
                        break;
                    // The first pair starts a new subpath and records its start for a later z. Any
                    // further pairs draw relative lines instead.
                    case 'm':
                        currentX += value[l];
                        currentY += value[l + 1];
                        if (l > 0) {
                            result.rLineTo(value[l], value[l + 1]);
                        } else {
                            result.rMoveTo(value[l], value[l + 1]);
                            finalX = currentX;
                            finalY = currentY;
                        }
                        break;
                    case 'M':
                        currentX = value[l];
                        currentY = value[l + 1];
                        if (l > 0) {
                            result.lineTo(value[l], value[l + 1]);
                        } else {
                            result.moveTo(value[l], value[l + 1]);
                            finalX = currentX;
                            finalY = currentY;
                        }
                        break;
                    case 'l':
                        result.rLineTo(value[l], value[l + 1]);
                        currentX += value[l];
                        currentY += value[l + 1];
                        break;
                    case 'L':
                        result.lineTo(value[l], value[l + 1]);
                        currentX = value[l];
                        currentY = value[l + 1];
                        break;
                    case 'c':
                        result.rCubicTo(value[l], value[l + 1],
                                value[l + 2], value[l + 3],
                                value[l + 4], value[l + 5]);
                        // Keeps the second control point in absolute terms, so a following s or S
                        // can reflect it.
                        ctrlPntX = currentX + value[l + 2];
                        ctrlPntY = currentY + value[l + 3];
                        currentX += value[l + 4];
                        currentY += value[l + 5];

                        break;
                    case 'C':
                        result.cubicTo(value[l], value[l + 1],
                                value[l + 2], value[l + 3],
                                value[l + 4], value[l + 5]);
                        currentX = value[l + 4];
                        currentY = value[l + 5];
                        ctrlPntX = value[l + 2];
                        ctrlPntY = value[l + 3];
                        break;
                    case 's':
                        float ctrlPntX1;
                        float ctrlPntY1;
                        // Reflects the previous second control point about the current point, as
                        // an offset. Current (10,10) and previous control (8,6) give (2,4), which
                        // is absolute (12,14). After a non-cubic command, the first control point
                        // is the current point itself.
                        if (lastMode == 'c' || lastMode == 's'
                                || lastMode == 'C' || lastMode == 'S') {
                            ctrlPntX1 = currentX - ctrlPntX;
                            ctrlPntY1 = currentY - ctrlPntY;
                        } else {
                            ctrlPntX1 = 0;
                            ctrlPntY1 = 0;
                        }
                        result.rCubicTo(ctrlPntX1, ctrlPntY1,
                                value[l], value[l + 1],
                                value[l + 2], value[l + 3]);
                        ctrlPntX = currentX + value[l];
                        ctrlPntY = currentY + value[l + 1];
                        currentX += value[l + 2];
                        currentY += value[l + 3];
                        break;
                    case 'S':
                        float ctrlPntX2;
                        float ctrlPntY2;
                        if (lastMode == 'c' || lastMode == 's'
                                || lastMode == 'C' || lastMode == 'S') {
                            // Same reflection in absolute form: twice the current point minus the
                            // previous control point.
                            ctrlPntX2 = 2 * currentX - ctrlPntX;
                            ctrlPntY2 = 2 * currentY - ctrlPntY;
                        } else {
                            ctrlPntX2 = currentX;
                            ctrlPntY2 = currentY;
                        }
                        result.cubicTo(ctrlPntX2, ctrlPntY2,
                                value[l], value[l + 1],
                                value[l + 2], value[l + 3]);
                        ctrlPntX = value[l];
                        ctrlPntY = value[l + 1];
                        currentX = value[l + 2];
                        currentY = value[l + 3];
                        break;
                    case 'q':
                        result.rQuadTo(value[l], value[l + 1],
                                value[l + 2], value[l + 3]);
                        ctrlPntX = currentX + value[l];
                        ctrlPntY = currentY + value[l + 1];
                        currentX += value[l + 2];
                        currentY += value[l + 3];
                        break;
                    case 'Q':
                        result.quadTo(value[l], value[l + 1],
                                value[l + 2], value[l + 3]);
                        ctrlPntX = value[l];
                        ctrlPntY = value[l + 1];
                        currentX = value[l + 2];
                        currentY = value[l + 3];
                        break;
                    case 't':
                        float ctrlPntX3;
                        float ctrlPntY3;
                        // Quadratic counterpart of s: the previous control point is reflected only
                        // if the last command was q, t, Q or T.
                        if (lastMode == 'q' || lastMode == 't'
                                || lastMode == 'Q' || lastMode == 'T') {
                            ctrlPntX3 = currentX - ctrlPntX;
                            ctrlPntY3 = currentY - ctrlPntY;
                        } else {
                            ctrlPntX3 = 0;
                            ctrlPntY3 = 0;
                        }
                        result.rQuadTo(ctrlPntX3, ctrlPntY3,
                                value[l], value[l + 1]);
                        // Stores the control point just used, in absolute terms, so a further t
                        // can reflect it in turn.
                        ctrlPntX = ctrlPntX3 + currentX;
                        ctrlPntY = ctrlPntY3 + currentY;
                        currentX += value[l];
                        currentY += value[l + 1];
                        break;
                    case 'T':
                        float ctrlPntX4;
                        float ctrlPntY4;
                        if (lastMode == 'q' || lastMode == 't'
                                || lastMode == 'Q' || lastMode == 'T') {
                            ctrlPntX4 = 2 * currentX - ctrlPntX;
                            ctrlPntY4 = 2 * currentY - ctrlPntY;
                        } else {
                            ctrlPntX4 = currentX;
                            ctrlPntY4 = currentY;
                        }
                        result.quadTo(ctrlPntX4, ctrlPntY4, value[l], value[l + 1]);
                        ctrlPntX = ctrlPntX4;
                        ctrlPntY = ctrlPntY4;
                        currentX = value[l];
                        currentY = value[l + 1];
                        break;
                    case 'a':
                        // Values per repetition are the two radii, the rotation in degrees, two
                        // flags (nonzero means true) and the end point. Here the end point is an
                        // offset added to the current point.
                        arcToBezier(result,
                                currentX,
                                currentY,
                                value[l + 5] + currentX,
                                value[l + 6] + currentY,
                                value[l],
                                value[l + 1],
                                value[l + 2],
                                value[l + 3] != 0,
                                value[l + 4] != 0);
                        currentX += value[l + 5];
                        currentY += value[l + 6];
                        // An arc leaves no control point to reflect, so the stored one becomes the
                        // end point.
                        ctrlPntX = currentX;
                        ctrlPntY = currentY;
                        break;
                    case 'A':
                        arcToBezier(result,
                                currentX,
                                currentY,
                                value[l + 5],
                                value[l + 6],
                                value[l],
                                value[l + 1],
                                value[l + 2],
                                value[l + 3] != 0,
                                value[l + 4] != 0);
                        currentX = value[l + 5];
                        currentY = value[l + 6];
                        ctrlPntX = currentX;
                        ctrlPntY = currentY;
                        break;
                }
                // Updated after each repetition, so the second group of an s node sees 's' and
                // reflects the first group's control point.
                lastMode = mode;
            }
            pathData[0] = currentX;
            pathData[1] = currentY;
            pathData[2] = ctrlPntX;
            pathData[3] = ctrlPntY;
            pathData[4] = finalX;
            pathData[5] = finalY;
            lastMode = n.type;
        }
    }

    /**
     * Copy constructor: keeps the same type and takes a params array from Analytics.copyOf at the
     * source's full length.
     */
    public PathDataNode(final PathDataNode n) {
        this.type = n.type;
        this.params = Analytics.copyOf(n.params, n.params.length);
    }

}
