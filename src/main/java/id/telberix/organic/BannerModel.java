/*
 * A Serializable pair of strings, a banner path and an on-click action, with plain accessors; both
 * are null until set.
 */
package id.telberix.organic;

import java.io.Serializable;

public class BannerModel implements Serializable {

    private String banner_path,onclick_action;

    public String getOnclick_action() {
        return onclick_action;
    }

    public void setOnclick_action(String onclick_action) {
        this.onclick_action = onclick_action;
    }

    public String getBanner_path() {
        return banner_path;
    }

    public void setBanner_path(String banner_path) {
        this.banner_path = banner_path;
    }
}
