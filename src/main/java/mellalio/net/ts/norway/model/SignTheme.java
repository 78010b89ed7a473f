package mellalio.net.ts.norway.model;

/**
 * A row of signs_theme: one group of road signs. A theme made with no arguments has no id and no
 * name; BLHelper returns it when no row matches.
 */
public class SignTheme {
    private Long id;
    private String name;

    public SignTheme() {
    }

    public SignTheme(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public String getname() {
        return name;
    }
}
