/*
 * create builds each filter in two forms: a GLSL body spliced into the shared shader template,
 * and, for each type with a case, an ffmpeg filter string of the same colour maths stored on the
 * FilterBase. current() reads the shared chosen type and calls create. Types without a case, NONE
 * among them, get a pass-through body and a null ffmpegFilter. geq and the grey mixer let several
 * types share one ffmpeg form.
 */
package unnamed;

/**
 * The video filters of the filter screen as OpenGL ES 2 programs over FilterBase's default vertex
 * shader: the fragment shader reads the frame (sTexture at vTextureCoord) and changes its colour.
 * The filter chosen is the FilterType held by CallbackHolder's shared instance.
 */
public final class VideoFilters {
    /**
     * Declares the varying and sampler names that every body reads through the template.
     */
    private static final String HEAD = "precision mediump float;\n"
            + "varying highp vec2 vTextureCoord;\n"
            + "uniform lowp sampler2D sTexture;\n";

    /**
     * Each body sees color, the texel at vTextureCoord, and must assign gl_FragColor itself.
     */
    private static String shader(String body) {
        return HEAD + "void main() {\n"
                + "vec4 color = texture2D(sTexture, vTextureCoord);\n"
                + body
                + "}\n";
    }

    /** The filter of the type currently chosen (NONE when none is). */
    public static FilterBase current() {
        // Any target that is not a FilterType, null included, falls back to NONE, giving the
        // pass-through shader.
        Object target = CallbackHolder.getInstance().target;
        return create(target instanceof FilterType ? (FilterType) target : FilterType.NONE);
    }

    /** ffmpeg's geq filter working out r, g and b each with expr, P(x,y) reading that channel; i its interpolation. */
    private static String geq(String i, String expr) {
        // One expression serves all three channels: every "P(" becomes r(, g( or b(, so P(X,Y)
        // reads the channel being computed.
        return "geq='i=" + i + ":r=" + expr.replace("P(", "r(") + ":g=" + expr.replace("P(", "g(") + ":b=" + expr.replace("P(", "b(") + "'";
    }

    public static FilterBase create(FilterType type) {
        String body;
        // The same maths as an ffmpeg filter, for the transcode (ThumbnailRequest.compose).
        String ffmpeg = null;
        // Each output row uses the same weights, so r, g and b all become the l that the GRAYSCALE
        // and BLACKANDWHITE shaders compute.
        String grey = "colorchannelmixer=.2125:.7154:.0721:0:.2125:.7154:.0721:0:.2125:.7154:.0721";
        switch (type) {
            case INVERT:
                body = "gl_FragColor = vec4(1.0 - color.rgb, color.a);\n";
                ffmpeg = "lutrgb=r=negval:g=negval:b=negval";
                break;
            case SEPIA:
                body = "gl_FragColor = vec4(clamp(vec3(dot(color.rgb, vec3(0.393, 0.769, 0.189)), dot(color.rgb, vec3(0.349, 0.686, 0.168)), dot(color.rgb, vec3(0.272, 0.534, 0.131))), 0.0, 1.0), color.a);\n";
                ffmpeg = "colorchannelmixer=.393:.769:.189:0:.349:.686:.168:0:.272:.534:.131";
                break;
            case GRAYSCALE:
                body = "float l = dot(color.rgb, vec3(0.2125, 0.7154, 0.0721));\n"
                        + "gl_FragColor = vec4(vec3(l), color.a);\n";
                ffmpeg = grey;
                break;
            case BLACKANDWHITE:
                body = "float l = dot(color.rgb, vec3(0.2125, 0.7154, 0.0721));\n"
                        + "gl_FragColor = vec4(vec3(step(0.5, l)), color.a);\n";
                // floor(val/128)*255 matches step(0.5, l). Grey 127 gives 0, and 128 gives 255,
                // since 128/255 ≈ 0.502 ≥ 0.5.
                ffmpeg = grey + ",lutrgb=r=floor(val/128)*255:g=floor(val/128)*255:b=floor(val/128)*255";
                break;
            case TEMPERATURE:
                body = "gl_FragColor = vec4(clamp(color.rgb + vec3(0.1, 0.0, -0.1), 0.0, 1.0), color.a);\n";
                // 25.5 is the shader's 0.1 offset on the 0 to 255 scale.
                ffmpeg = "lutrgb=r=val+25.5:b=val-25.5";
                break;
            case OVERLAY:
                body = "vec3 o = vec3(0.9, 0.6, 0.3);\n"
                        + "vec3 r = mix(2.0 * color.rgb * o, 1.0 - 2.0 * (1.0 - color.rgb) * (1.0 - o), step(0.5, color.rgb));\n"
                        + "gl_FragColor = vec4(mix(color.rgb, r, 0.5), color.a);\n";
                // Per channel (c + r) / 2, with the two sides of step worked out for o.
                ffmpeg = "lutrgb='r=if(lt(val,127.5),1.4*val,.6*val+102):g=if(lt(val,127.5),1.1*val,.9*val+25.5)"
                        + ":b=if(lt(val,127.5),.8*val,1.2*val-51)'";
                // Red worked out: below half, (c + 2·c·0.9)/2 = 1.4c; above, (c + 1 − 0.2(1 −
                // c))/2 = 0.6c + 0.4, and 0.4 × 255 = 102.
                break;
            case BARRELBLUR:
                body = "vec2 c = vTextureCoord - 0.5;\n"
                        + "vec4 sum = vec4(0.0);\n"
                        + "for (int i = 0; i < 8; i++) {\n"
                        + "sum += texture2D(sTexture, 0.5 + c * (1.0 - 0.01 * float(i)));\n"
                        + "}\n"
                        + "gl_FragColor = sum / 8.0;\n";
                // Pixel centres: 0.5 + c * k at pixel X is X - (X + 0.5 - W / 2) * (1 - k).
                ffmpeg = geq("b", "st(1,0);st(2,0);while(lt(ld(2),8),st(1,ld(1)+P(X-(X+.5-W/2)*.01*ld(2),Y-(Y+.5-H/2)*.01*ld(2)));"
                        + "st(2,ld(2)+1));ld(1)/8");
                // Registers: 1 holds the running sum and 2 the counter, and eight samples are
                // averaged as in the shader. Sample positions are fractional, which is why the
                // interpolation is "b".
                break;
            case POSTERIZE:
                body = "gl_FragColor = vec4(floor(color.rgb * 6.0 + 0.5) / 6.0, color.a);\n";
                // 42.5 is 255/6. Value 100 gives 100/42.5 + 0.5 = 2.85, which floors to 2 and so
                // becomes 85; the shader also gives 2/6 of full scale.
                ffmpeg = "lutrgb=r=floor(val/42.5+.5)*42.5:g=floor(val/42.5+.5)*42.5:b=floor(val/42.5+.5)*42.5";
                break;
            case CONTRAST:
                body = "gl_FragColor = vec4(clamp((color.rgb - 0.5) * 1.5 + 0.5, 0.0, 1.0), color.a);\n";
                // 127.5 is the shader's 0.5 midpoint on the 0 to 255 scale.
                ffmpeg = "lutrgb=r=(val-127.5)*1.5+127.5:g=(val-127.5)*1.5+127.5:b=(val-127.5)*1.5+127.5";
                break;
            case GAMMA:
                body = "gl_FragColor = vec4(pow(color.rgb, vec3(1.5)), color.a);\n";
                ffmpeg = "lutrgb=r=gammaval(1.5):g=gammaval(1.5):b=gammaval(1.5)";
                break;
            case HUE:
                body = "gl_FragColor = vec4(color.gbr, color.a);\n";
                // The mixer rows take red from g, green from b and blue from r, as color.gbr does.
                ffmpeg = "colorchannelmixer=0:1:0:0:0:0:1:0:1:0:0";
                break;
            case CROSSPROCESS:
                body = "vec3 r = vec3(smoothstep(0.1, 0.9, color.r), color.g * 1.1, color.b * 0.7 + 0.15);\n"
                        + "gl_FragColor = vec4(clamp(r, 0.0, 1.0), color.a);\n";
                // Red uses the smoothstep formula t·t·(3 − 2t) with t clipped to (x − 0.1)/0.8.
                // Blue's 38.25 is 0.15 × 255.
                ffmpeg = "lutrgb='r=st(0,clip((val/255-.1)/.8,0,1));ld(0)*ld(0)*(3-2*ld(0))*255:g=val*1.1:b=val*.7+38.25'";
                break;
            case CGACOLORSPACE:
                body = "vec3 palette0 = vec3(0.0);\n"
                        + "vec3 palette1 = vec3(0.333, 1.0, 1.0);\n"
                        + "vec3 palette2 = vec3(1.0, 0.333, 1.0);\n"
                        + "vec3 palette3 = vec3(1.0);\n"
                        + "vec3 best = palette0;\n"
                        + "float d = distance(color.rgb, palette0);\n"
                        + "if (distance(color.rgb, palette1) < d) { best = palette1; d = distance(color.rgb, palette1); }\n"
                        + "if (distance(color.rgb, palette2) < d) { best = palette2; d = distance(color.rgb, palette2); }\n"
                        + "if (distance(color.rgb, palette3) < d) { best = palette3; }\n"
                        + "gl_FragColor = vec4(best, color.a);\n";
                // Channel c of the nearest palette colour (black, palette1, palette2, white).
                String[][] palette = {{"0", "0", "0"}, {".333", "1", "1"}, {"1", ".333", "1"}, {"1", "1", "1"}};
                String[] nearest = new String[3];
                for (int c = 0; c < 3; c++) {
                    // Registers 0 to 2 hold the pixel scaled to 0 to 1. Register 3 is the best
                    // squared distance so far, and it starts at 9, above the largest possible
                    // value of 3.
                    nearest[c] = "st(0,r(X,Y)/255);st(1,g(X,Y)/255);st(2,b(X,Y)/255);st(3,9);";
                    for (String[] p : palette) {
                        // Squared distance orders the colours as distance() does. Strict lt keeps
                        // the earlier palette entry on ties, the same as the shader's strict <.
                        // For example, (0.4, 0.9, 0.9) is 1.78 from black but about 0.025 from
                        // palette1, so red becomes 0.333.
                        nearest[c] += "st(5,(ld(0)-" + p[0] + ")^2+(ld(1)-" + p[1] + ")^2+(ld(2)-" + p[2] + ")^2);"
                                + "if(lt(ld(5),ld(3)),st(3,ld(5))+st(4," + p[c] + "));";
                    }
                }
                // Every channel repeats the whole search and then scales its own palette component
                // from register 4 back to 0 to 255.
                ffmpeg = "geq='i=n:r=" + nearest[0] + "255*ld(4):g=" + nearest[1] + "255*ld(4):b=" + nearest[2] + "255*ld(4)'";
                break;
            case MONOCHROME:
                body = "float l = dot(color.rgb, vec3(0.2125, 0.7154, 0.0721));\n"
                        + "gl_FragColor = vec4(vec3(l) * vec3(0.6, 0.45, 0.3) + 0.2, color.a);\n";
                String l = "(.2125*r(X,Y)+.7154*g(X,Y)+.0721*b(X,Y))";
                // 51 is the shader's 0.2 offset times 255. l already stays on the 0 to 255 scale.
                ffmpeg = "geq='i=n:r=" + l + "*.6+51:g=" + l + "*.45+51:b=" + l + "*.3+51'";
                break;
            case VIGNETTE:
                body = "float v = smoothstep(0.75, 0.3, distance(vTextureCoord, vec2(0.5)));\n"
                        + "gl_FragColor = vec4(color.rgb * v, color.a);\n";
                // smoothstep(0.75, 0.3, d) has t = (d − 0.75)/−0.45. The centre (d ≈ 0) clips to 1
                // and is left unchanged; a corner (d ≈ 0.707) gives t ≈ 0.096 and keeps about 2.6%
                // of its colour.
                ffmpeg = geq("n", "st(0,clip((hypot((X+.5)/W-.5,(Y+.5)/H-.5)-.75)/-.45,0,1));P(X,Y)*ld(0)*ld(0)*(3-2*ld(0))");
                break;
            default:
                // The pass-through case leaves ffmpeg null, so a NONE filter carries no ffmpeg
                // filter.
                body = "gl_FragColor = color;\n";
                break;
        }
        FilterBase filter = new FilterBase(FilterBase.DEFAULT_VERTEX_SHADER, shader(body));
        filter.ffmpegFilter = ffmpeg;
        return filter;
    }
}
