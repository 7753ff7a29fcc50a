package unnamed;

/**
 * One view model class and the function that creates it from creation extras: lifecycle 2.5's
 * ViewModelInitializer, which the served lifecycle 2.3.1 lacks.
 */
public final class ViewModelInitializer {
    /** Creates the model. */
    public interface Initializer {
        Object invoke(CreationExtras extras);
    }

    public final Class a;
    public final Initializer b;

    public ViewModelInitializer(Class modelClass, Initializer initializer) {
        this.a = modelClass;
        this.b = initializer;
    }
}
