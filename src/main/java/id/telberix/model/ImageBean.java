/*
 * Pairs an int id with an image path string, and the class can be serialized. The two-argument
 * constructor is the only way to create one, because declaring it removes Java's default
 * no-argument constructor.
 */
package id.telberix.model;

import java.io.Serializable;

public class ImageBean implements Serializable {

    private int id;
    private String imagePath;

    public ImageBean(int id, String imagePath) {
        this.id = id;
        this.imagePath = imagePath;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
