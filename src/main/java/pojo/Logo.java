package pojo;

/**
 * One film logo: its title in lower case with no spaces or Turkish letters, its display title and
 * its number.
 */
public class Logo {

    String name,title;
    int id;

    public Logo(String name, String title, int id) {
        this.name = name;
        this.title = title;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }
}
