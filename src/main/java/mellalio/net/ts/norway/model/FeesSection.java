package mellalio.net.ts.norway.model;

/**
 * A row of fees_sections: a section of the fine tables.
 */
public class FeesSection extends Section {
    public FeesSection(Long id, String name) {
        super(id, name);
    }
}
