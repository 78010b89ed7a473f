package mellalio.net.ts.norway.model;

/**
 * A row of pdd_results: the answer chosen for one question in exam mode.
 */
public class PddResult {
    private Long answerId;

    public PddResult(Long answerId) {
        this.answerId = answerId;
    }

    public Long getAnswerId() {
        return answerId;
    }
}
