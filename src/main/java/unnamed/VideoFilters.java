package unnamed;

/**
 * The video filters of the filter screen as OpenGL ES 2 programs over FilterBase's default vertex
 * shader: the fragment shader reads the frame (sTexture at vTextureCoord) and changes its colour.
 * The filter chosen is the FilterType held by CallbackHolder's shared instance.
 */
public final class VideoFilters {
    private static final String HEAD = "precision mediump float;\n"
            + "varying highp vec2 vTextureCoord;\n"
            + "uniform lowp sampler2D sTexture;\n";

    private static String shader(String body) {
        return HEAD + "void main() {\n"
                + "vec4 color = texture2D(sTexture, vTextureCoord);\n"
                + body
                + "}\n";
    }

    /** The filter of the type currently chosen (NONE when none is). */
    public static FilterBase current() {
        Object target = CallbackHolder.getInstance().target;
        return create(target instanceof FilterType ? (FilterType) target : FilterType.NONE);
    }

    public static FilterBase create(FilterType type) {
        String body;
        switch (type) {
            case INVERT:
                body = "gl_FragColor = vec4(1.0 - color.rgb, color.a);\n";
                break;
            case SEPIA:
                body = "gl_FragColor = vec4(clamp(vec3(dot(color.rgb, vec3(0.393, 0.769, 0.189)), dot(color.rgb, vec3(0.349, 0.686, 0.168)), dot(color.rgb, vec3(0.272, 0.534, 0.131))), 0.0, 1.0), color.a);\n";
                break;
            case GRAYSCALE:
                body = "float l = dot(color.rgb, vec3(0.2125, 0.7154, 0.0721));\n"
                        + "gl_FragColor = vec4(vec3(l), color.a);\n";
                break;
            case BLACKANDWHITE:
                body = "float l = dot(color.rgb, vec3(0.2125, 0.7154, 0.0721));\n"
                        + "gl_FragColor = vec4(vec3(step(0.5, l)), color.a);\n";
                break;
            case TEMPERATURE:
                body = "gl_FragColor = vec4(clamp(color.rgb + vec3(0.1, 0.0, -0.1), 0.0, 1.0), color.a);\n";
                break;
            case OVERLAY:
                body = "vec3 o = vec3(0.9, 0.6, 0.3);\n"
                        + "vec3 r = mix(2.0 * color.rgb * o, 1.0 - 2.0 * (1.0 - color.rgb) * (1.0 - o), step(0.5, color.rgb));\n"
                        + "gl_FragColor = vec4(mix(color.rgb, r, 0.5), color.a);\n";
                break;
            case BARRELBLUR:
                body = "vec2 c = vTextureCoord - 0.5;\n"
                        + "vec4 sum = vec4(0.0);\n"
                        + "for (int i = 0; i < 8; i++) {\n"
                        + "sum += texture2D(sTexture, 0.5 + c * (1.0 - 0.01 * float(i)));\n"
                        + "}\n"
                        + "gl_FragColor = sum / 8.0;\n";
                break;
            case POSTERIZE:
                body = "gl_FragColor = vec4(floor(color.rgb * 6.0 + 0.5) / 6.0, color.a);\n";
                break;
            case CONTRAST:
                body = "gl_FragColor = vec4(clamp((color.rgb - 0.5) * 1.5 + 0.5, 0.0, 1.0), color.a);\n";
                break;
            case GAMMA:
                body = "gl_FragColor = vec4(pow(color.rgb, vec3(1.5)), color.a);\n";
                break;
            case HUE:
                body = "gl_FragColor = vec4(color.gbr, color.a);\n";
                break;
            case CROSSPROCESS:
                body = "vec3 r = vec3(smoothstep(0.1, 0.9, color.r), color.g * 1.1, color.b * 0.7 + 0.15);\n"
                        + "gl_FragColor = vec4(clamp(r, 0.0, 1.0), color.a);\n";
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
                break;
            case MONOCHROME:
                body = "float l = dot(color.rgb, vec3(0.2125, 0.7154, 0.0721));\n"
                        + "gl_FragColor = vec4(vec3(l) * vec3(0.6, 0.45, 0.3) + 0.2, color.a);\n";
                break;
            case VIGNETTE:
                body = "float v = smoothstep(0.75, 0.3, distance(vTextureCoord, vec2(0.5)));\n"
                        + "gl_FragColor = vec4(color.rgb * v, color.a);\n";
                break;
            default:
                body = "gl_FragColor = color;\n";
                break;
        }
        return new FilterBase(FilterBase.DEFAULT_VERTEX_SHADER, shader(body));
    }
}
