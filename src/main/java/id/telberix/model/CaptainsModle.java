/*
 * A read-only leaderboard row. There are no setters or constructor, so the private fields get
 * values only from something that writes them directly, such as a JSON deserializer. Otherwise the
 * numbers stay 0 and the strings stay null.
 */
package id.telberix.model;

/**
 * One driver of the captains leaderboard. The counters are whole numbers; totalKMRun is a distance
 * in km.
 */
public class CaptainsModle {
    private String uuid;
    private long recordId;
    private String fullName;
    private String imageUrl;
    /**
     * A whole number, so a fractional rating cannot be held here.
     */
    private long rating;
    private long totalLike;
    private long totalComment;
    private long totalViews;
    private long totalOrders;
    /**
     * The only fractional counter. The other totals are longs.
     */
    private double totalKMRun;
    private String communityName;

    public String getUuid() {
        return uuid;
    }

    public long getRecordId() {
        return recordId;
    }

    public String getFullName() {
        return fullName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public long getRating() {
        return rating;
    }

    public long getTotalLike() {
        return totalLike;
    }

    public long getTotalComment() {
        return totalComment;
    }

    public long getTotalViews() {
        return totalViews;
    }

    public long getTotalOrders() {
        return totalOrders;
    }

    public double getTotalKMRun() {
        return totalKMRun;
    }

    public String getCommunityName() {
        return communityName;
    }
}
