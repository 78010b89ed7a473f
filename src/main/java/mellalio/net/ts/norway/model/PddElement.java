package mellalio.net.ts.norway.model;

/**
 * A row of pdd_elements: one paragraph of the traffic law. The description carries its own <br>
 * markup.
 */
public class PddElement {
    private String name;
    private String description;

    public PddElement(String name, String description) {
        this.name = name;
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
