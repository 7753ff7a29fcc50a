package unnamed;

/**
 * A row of the editor's layer panel: the sticker on the card that it stands for, with its id and
 * kind (text, image, sticker, video).
 */
public class Layer {
    public final int id;
    public final int type;
    public final Sticker sticker;

    public Layer(int id, int type, Sticker sticker) {
        this.id = id;
        this.type = type;
        this.sticker = sticker;
    }

    @Override
    public String toString() {
        return "Layer{id=" + id + ", type=" + type + "}";
    }
}
