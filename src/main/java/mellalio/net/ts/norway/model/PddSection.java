package mellalio.net.ts.norway.model;

/**
 * A row of pdd_sections: a chapter of the traffic law.
 */
public class PddSection extends Section {
    public PddSection(Long id, String name) {
        super(id, name);
    }
}
