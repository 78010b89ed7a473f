package mellalio.net.ts.norway.model;

import java.util.ArrayList;

/**
 * A row of questions with its answers in sorting order. The picture is a file name under the
 * assets folder pdd/, or "" for a question without one.
 */
public class Question {
    private Long id;
    private String name;
    private String picture;
    private ArrayList<Answer> answers = new ArrayList<>();

    public Question(Long id, String name, String picture) {
        this.id = id;
        this.name = name;
        this.picture = picture == null ? "" : picture;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }

    public ArrayList<Answer> getAnswers() {
        return answers;
    }
}
