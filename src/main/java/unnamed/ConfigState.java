package unnamed;

import java.util.List;

/**
 * Everything about one confetti burst: direction (angle) and spread in degrees, start speed and
 * its maximum, damping, particle sizes, colours and shapes, how long a particle lives, whether it
 * fades out, where the burst starts, its delay, the particles' rotation and how they are emitted.
 * It is never changed; copyWith makes changed copies.
 */
public final class ConfigState {
    public final int angle;
    public final int spread;
    public final float speed;
    public final float maxSpeed;
    public final float damping;
    public final List size;
    public final List colors;
    public final List shapes;
    public final long timeToLive;
    public final boolean fadeOutEnabled;
    public final Listener position;
    public final int delay;
    public final DefaultOptions rotation;
    public final EmissionConfig emitter;

    public ConfigState(int angle, int spread, float speed, float maxSpeed, float damping, List size, List colors,
                       List shapes, long timeToLive, boolean fadeOutEnabled, Listener position, int delay,
                       DefaultOptions rotation, EmissionConfig emitter) {
        this.angle = angle;
        this.spread = spread;
        this.speed = speed;
        this.maxSpeed = maxSpeed;
        this.damping = damping;
        this.size = size;
        this.colors = colors;
        this.shapes = shapes;
        this.timeToLive = timeToLive;
        this.fadeOutEnabled = fadeOutEnabled;
        this.position = position;
        this.delay = delay;
        this.rotation = rotation;
        this.emitter = emitter;
    }

    /**
     * A copy of config where each field whose bit is clear in keepMask takes the given value, and
     * each field whose bit is set keeps config's. Bits in field order: 1 angle, 2 spread (both from
     * intValue), 4 speed, 8 maxSpeed, 16 damping (always kept), 32 size, 64 colors, 128 shapes,
     * 256 timeToLive, 512 fadeOutEnabled, 1024 position, 2048 delay, 4096 rotation and 8192
     * emitter (these three always kept).
     */
    public static ConfigState copyWith(ConfigState config, int intValue, float speed, float maxSpeed, List size,
                                       List colors, List shapes, long timeToLive, boolean fadeOutEnabled,
                                       Listener position, int keepMask) {
        return new ConfigState(
                (keepMask & 1) != 0 ? config.angle : intValue,
                (keepMask & 2) != 0 ? config.spread : intValue,
                (keepMask & 4) != 0 ? config.speed : speed,
                (keepMask & 8) != 0 ? config.maxSpeed : maxSpeed,
                config.damping,
                (keepMask & 32) != 0 ? config.size : size,
                (keepMask & 64) != 0 ? config.colors : colors,
                (keepMask & 128) != 0 ? config.shapes : shapes,
                (keepMask & 256) != 0 ? config.timeToLive : timeToLive,
                (keepMask & 512) != 0 ? config.fadeOutEnabled : fadeOutEnabled,
                (keepMask & 1024) != 0 ? config.position : position,
                config.delay,
                config.rotation,
                config.emitter);
    }
}
