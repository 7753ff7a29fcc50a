package unnamed;

/**
 * Extra facts handed to a view model factory when it creates a model: lifecycle 2.5's
 * CreationExtras, which the served lifecycle 2.3.1 lacks. Initializers read what they need.
 */
public class CreationExtras {
}
