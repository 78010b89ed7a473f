package mellalio.net.ts.norway.model;

/**
 * A row of fees_elements: one band or rule and its fee. Both texts carry their own <br> markup.
 */
public class FeesElement {
    private String name;
    private String fee;

    public FeesElement(String name, String fee) {
        this.name = name;
        this.fee = fee;
    }

    public String getName() {
        return name;
    }

    public String getFee() {
        return fee;
    }
}
