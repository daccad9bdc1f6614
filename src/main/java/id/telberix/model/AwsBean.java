package id.telberix.model;

/**
 * The storage settings from getSplashDetails, cached as JSON by SplashActi and read by
 * S3FileUploader: the access and secret key, the bucket and the region of the S3 store.
 */
public class AwsBean {
    private String accessKey;
    private String secretKey;
    private String bucketName;
    private String region;

    public String getAccessKey() {
        return accessKey;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getRegion() {
        return region;
    }
}
