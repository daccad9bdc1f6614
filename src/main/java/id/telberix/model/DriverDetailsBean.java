/*
 * Holds a driver's profile as a plain data object: personal details, identification and licence
 * data, a reference contact, truck and registration data, certificate image URLs and a joining
 * date. Each private field has a getter and setter that read or assign it directly, with no
 * validation or parsing. String and list fields therefore start null, and joiningDate starts at 0.
 * Several documents appear both as a single URL string and as a list of URL strings, and the two
 * forms are stored independently.
 */
package id.telberix.model;

import java.util.ArrayList;

public class DriverDetailsBean {



   /**
    * The three list fields start null, and their setters keep the caller's list object, so the
    * getters return that same list and changes made through it are shared.
    */
   private ArrayList<String>  truckImagesUrl;
   private ArrayList<String> rcImageUrlList;
    private ArrayList<String>  truckLoadCertificateList;
    /**
     * A String here, whereas recordId in BonusModel is an int.
     */
    private String recordId;
    private String fullName;
    private String mobile;
    /**
     * dateOfBirth, licenceValidity and rcValidityTill are free text; no format is checked, so any
     * string, including an empty one, is stored as given.
     */
    private String dateOfBirth;
    private String gender;
    /**
     * email and mobile are plain strings with no format checks.
     */
    private String email;
    private String identificationNumber;
    private String identificationImageUrl;
    private String driverImageUrl;
    private String licenceImageUrl;
    private String referenceNumber;
    private String licenceValidity;
    private String licenceNumber;
    private String policeVerificationImageUrl;
    private String lastStudyCertificateImageUrl;
    private String referenceName;
    private String truckCategoryId;
    private String fcRegistrationNumber;
    private String fcImageUrl;
    private String rcValidityTill;
    private String rcRegistrationNumber;
    /**
     * Kept apart from rcImageUrlList: setting one leaves the other unchanged, so a caller reading
     * only one sees only what was set there.
     */
    private String rcImageUrl;
    private String ownerName;
    private String truckType;
    private String truckCategory;
    /**
     * Like rcImageUrl, this single URL and truckLoadCertificateList are set and read separately,
     * with nothing syncing them.
     */
    private String truckLoadCertificateUrl;
    private String agreement;
    /**
     * The only date stored as a number; it reads 0 until setJoiningDate is called.
     */
    private long joiningDate;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getIdentificationNumber() {
        return identificationNumber;
    }

    public void setIdentificationNumber(String identificationNumber) {
        this.identificationNumber = identificationNumber;
    }

    public String getIdentificationImageUrl() {
        return identificationImageUrl;
    }

    public void setIdentificationImageUrl(String identificationImageUrl) {
        this.identificationImageUrl = identificationImageUrl;
    }

    public String getDriverImageUrl() {
        return driverImageUrl;
    }

    public void setDriverImageUrl(String driverImageUrl) {
        this.driverImageUrl = driverImageUrl;
    }

    public String getLicenceImageUrl() {
        return licenceImageUrl;
    }

    public void setLicenceImageUrl(String licenceImageUrl) {
        this.licenceImageUrl = licenceImageUrl;
    }

    public String getLicenceValidity() {
        return licenceValidity;
    }

    public void setLicenceValidity(String licenceValidity) {
        this.licenceValidity = licenceValidity;
    }

    public String getLicenceNumber() {
        return licenceNumber;
    }

    public void setLicenceNumber(String licenceNumber) {
        this.licenceNumber = licenceNumber;
    }

    public String getPoliceVerificationImageUrl() {
        return policeVerificationImageUrl;
    }

    public void setPoliceVerificationImageUrl(String policeVerificationImageUrl) {
        this.policeVerificationImageUrl = policeVerificationImageUrl;
    }

    public String getLastStudyCertificateImageUrl() {
        return lastStudyCertificateImageUrl;
    }

    public void setLastStudyCertificateImageUrl(String lastStudyCertificateImageUrl) {
        this.lastStudyCertificateImageUrl = lastStudyCertificateImageUrl;
    }

    public String getReferenceName() {
        return referenceName;
    }

    public void setReferenceName(String referenceName) {
        this.referenceName = referenceName;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public String getTruckCategoryId() {
        return truckCategoryId;
    }

    public void setTruckCategoryId(String truckCategoryId) {
        this.truckCategoryId = truckCategoryId;
    }

    public String getFcRegistrationNumber() {
        return fcRegistrationNumber;
    }

    public void setFcRegistrationNumber(String fcRegistrationNumber) {
        this.fcRegistrationNumber = fcRegistrationNumber;
    }

    public String getFcImageUrl() {
        return fcImageUrl;
    }

    public void setFcImageUrl(String fcImageUrl) {
        this.fcImageUrl = fcImageUrl;
    }

    public String getRcValidityTill() {
        return rcValidityTill;
    }

    public void setRcValidityTill(String rcValidityTill) {
        this.rcValidityTill = rcValidityTill;
    }

    public String getRcRegistrationNumber() {
        return rcRegistrationNumber;
    }

    public void setRcRegistrationNumber(String rcRegistrationNumber) {
        this.rcRegistrationNumber = rcRegistrationNumber;
    }

    public String getRcImageUrl() {
        return rcImageUrl;
    }

    public void setRcImageUrl(String rcImageUrl) {
        this.rcImageUrl = rcImageUrl;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getTruckType() {
        return truckType;
    }

    public void setTruckType(String truckType) {
        this.truckType = truckType;
    }

    public String getTruckCategory() {
        return truckCategory;
    }

    /**
     * The truckCategory getter and setter sit on either side of this pair but still read and write
     * the same field.
     */
    public String getTruckLoadCertificateUrl() {
        return truckLoadCertificateUrl;
    }

    public void setTruckLoadCertificateUrl(String truckLoadCertificateUrl) {
        this.truckLoadCertificateUrl = truckLoadCertificateUrl;
    }

    public void setTruckCategory(String truckCategory) {
        this.truckCategory = truckCategory;
    }

    public String getAgreement() {
        return agreement;
    }

    public void setAgreement(String agreement) {
        this.agreement = agreement;
    }
    /**
     * Returns the raw long as stored, with no conversion to a date.
     */
    public long getJoiningDate() {
        return joiningDate;
    }

    public void setJoiningDate(long joiningDate) {
        this.joiningDate = joiningDate;
    }
    /**
     * Returns the stored list itself, which is null if setTruckImagesUrl was never called.
     */
    public ArrayList<String> getTruckImagesUrl() {
        return truckImagesUrl;
    }

    public void setTruckImagesUrl(ArrayList<String> truckImagesUrl) {
        this.truckImagesUrl = truckImagesUrl;
    }

    public ArrayList<String>  getRcImageUrlList() {
        return rcImageUrlList;
    }

    /**
     * Stores the given reference as is; passing null clears the list.
     */
    public void setRcImageUrlList(ArrayList<String>  rcImageUrlList) {
        this.rcImageUrlList = rcImageUrlList;
    }
    public ArrayList<String> getTruckLoadCertificateList() {
        return truckLoadCertificateList;
    }

    /**
     * Like the other list setters, this keeps the list object rather than copying it.
     */
    public void setTruckLoadCertificateList(ArrayList<String> truckLoadCertificateList) {
        this.truckLoadCertificateList = truckLoadCertificateList;
    }

}
