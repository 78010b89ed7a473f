package mellalio.net.ts.norway.model;

/**
 * A row of signs. The picture is the file name of the sign's image under the assets folder signs/.
 */
public class Sign {
    private Long id;
    private Long themeId;
    private String picture;
    private String name;
    private String description;

    public Sign(Long id, Long themeId, String picture, String name, String description) {
        this.id = id;
        this.themeId = themeId;
        this.picture = picture;
        this.name = name;
        this.description = description;
    }

    public Long getId() {
        return id;
    }

    public String getpicture() {
        return picture;
    }

    public String getname() {
        return name;
    }

    public String getdescription() {
        return description;
    }
}
