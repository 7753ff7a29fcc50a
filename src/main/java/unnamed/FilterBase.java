package unnamed;

import android.opengl.GLES20;

import java.util.HashMap;

/**
 * An OpenGL ES 2 filter for video frames: a vertex and a fragment shader made into one program.
 * The plain filter passes the frame through; subclasses set their own uniforms in bindUniforms()
 * or setUniforms(), found by name with uniformLocation().
 */
public class FilterBase {
    public static final String DEFAULT_VERTEX_SHADER =
            "attribute highp vec4 aPosition;\n"
            + "attribute highp vec4 aTextureCoord;\n"
            + "varying highp vec2 vTextureCoord;\n"
            + "void main() {\n"
            + "gl_Position = aPosition;\n"
            + "vTextureCoord = aTextureCoord.xy;\n"
            + "}\n";
    public static final String DEFAULT_FRAGMENT_SHADER =
            "precision mediump float;\n"
            + "varying highp vec2 vTextureCoord;\n"
            + "uniform lowp sampler2D sTexture;\n"
            + "void main() {\n"
            + "gl_FragColor = texture2D(sTexture, vTextureCoord);\n"
            + "}\n";

    public final String vertexShaderSource;
    public final String fragmentShaderSource;
    /** The same colour change as an ffmpeg filter, for the transcode's -vf chain; null when none. */
    public String ffmpegFilter;
    public int program;
    public int vertexShader;
    public int fragmentShader;
    private final HashMap<String, Integer> uniformLocations = new HashMap<>();

    public FilterBase() {
        this(DEFAULT_VERTEX_SHADER, DEFAULT_FRAGMENT_SHADER);
    }

    public FilterBase(String vertexShaderSource, String fragmentShaderSource) {
        this.vertexShaderSource = vertexShaderSource;
        this.fragmentShaderSource = fragmentShaderSource;
    }

    /** Compiles both shaders and links the program; needs a current GL context. */
    public void setup() {
        release();
        vertexShader = compile(GLES20.GL_VERTEX_SHADER, vertexShaderSource);
        fragmentShader = compile(GLES20.GL_FRAGMENT_SHADER, fragmentShaderSource);
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        GLES20.glLinkProgram(program);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        if (status[0] != GLES20.GL_TRUE) {
            String log = GLES20.glGetProgramInfoLog(program);
            release();
            throw new RuntimeException("Could not link program: " + log);
        }
    }

    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] == 0) {
            String log = GLES20.glGetShaderInfoLog(shader);
            GLES20.glDeleteShader(shader);
            throw new RuntimeException("Could not compile shader: " + log);
        }
        return shader;
    }

    /** The location of the named uniform in the program, looked up once. */
    public final int uniformLocation(String name) {
        Integer location = uniformLocations.get(name);
        if (location == null) {
            location = GLES20.glGetUniformLocation(program, name);
            uniformLocations.put(name, location);
        }
        return location;
    }

    public final int getUniformLocation(String name) {
        return uniformLocation(name);
    }

    /** Sets the subclass's uniforms; the program must be current. */
    public void bindUniforms() {
    }

    public void setUniforms() {
    }

    /** Deletes the program and shaders. */
    public void release() {
        if (program != 0) {
            GLES20.glDeleteProgram(program);
        }
        if (vertexShader != 0) {
            GLES20.glDeleteShader(vertexShader);
        }
        if (fragmentShader != 0) {
            GLES20.glDeleteShader(fragmentShader);
        }
        program = 0;
        vertexShader = 0;
        fragmentShader = 0;
        uniformLocations.clear();
    }
}
