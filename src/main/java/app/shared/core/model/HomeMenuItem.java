package app.shared.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * One menu entry of a MenuData catalogue. name is the shown label and the click routing key;
 * imageName is the drawable name of its icon.
 */
public class HomeMenuItem {
    public String name;

    @SerializedName("image")
    public String imageName;
}
