package mellalio.net.ts.norway.model;

/**
 * A heading that groups the rows of another table: a theory theme, a chapter of the traffic law
 * or a section of the fines.
 */
public class Section {
    private Long id;
    private String name;

    public Section(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
