package mellalio.net.ts.norway.model;

/**
 * A row of themes: one group of theory questions.
 */
public class Theme extends Section {
    public Theme(Long id, String name) {
        super(id, name);
    }
}
