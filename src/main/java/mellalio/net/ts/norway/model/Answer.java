package mellalio.net.ts.norway.model;

/**
 * A row of answers. The explanation shown for this answer is stored in answers.correct_answer.
 */
public class Answer {
    private Long id;
    private String answer;
    private String ansertCorrect;
    private boolean isCorrect;

    public Answer(Long id, String answer, String ansertCorrect, boolean isCorrect) {
        this.id = id;
        this.answer = answer;
        this.ansertCorrect = ansertCorrect;
        this.isCorrect = isCorrect;
    }

    public Long getId() {
        return id;
    }

    public String getAnswer() {
        return answer;
    }

    public String getAnsertCorrect() {
        return ansertCorrect;
    }

    public boolean getIsCorrect() {
        return isCorrect;
    }
}
