/*
 * Holds the data for one registration record as plain mutable properties: personal details,
 * identity and licence documents, a reference contact, and a truck's category, fitness and
 * registration-certificate details. Each field is reached only through its own getter and setter,
 * with no validation, defaults or conversion. A caller fills the bean with setters and a consumer
 * reads it back; no call order is required. Unset String fields and the list stay null, and
 * joiningDate stays 0.
 */
package id.telberix.model;

import java.util.ArrayList;

/**
 * No constructor is declared, so the implicit no-argument one creates an instance with every field
 * unset.
 */
public class RegistrationBean {

    private String fullName;
    private String email;
    private String gender;
    /**
     * Kept as free text: no date format is parsed or checked, so whatever string is set is
     * returned unchanged.
     */
    private String dateOfBirth;
    /**
     * Stored as a String, so leading zeros or a plus sign survive; nothing here normalises the
     * value.
     */
    private String mobile;

    /**
     * Held as text, so leading zeros are kept and comparisons need equals rather than ==.
     */
    private String identificationNumber;

    /**
     * The ImageUrl fields hold only location strings; this class never fetches, opens or checks
     * them.
     */
    private String identificationImageUrl;
    private String driverImageUrl;
    private String licenceImageUrl;
    private String policeVerificationImageUrl;
    private String lastStudyCertificateImageUrl;
    /**
     * Like dateOfBirth, this is an unparsed string with no enforced format.
     */
    private String licenceValidity;
    private String licenceNumber;

    private String referenceName;
    private String referenceNumber;

    /**
     * An identifier kept as text, so two ids must be compared with equals, not ==.
     */
    private String truckCategoryId;
    private String fcRegistrationNumber;
    private String fcImageUrl;
    /**
     * Stored as an unparsed string, the same as the other date-like fields.
     */
    private String rcValidityTill;
    private String rcRegistrationNumber;
    private String rcImageUrl;
    private String ownerName;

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

    /**
     * A primitive long, so an unset value reads as 0 rather than null, and "not set" cannot be
     * told apart from a real 0.
     */
    private long joiningDate;

    public long getJoiningDate() {
        return joiningDate;
    }

    public void setJoiningDate(long joiningDate) {
        this.joiningDate = joiningDate;
    }

    private ArrayList<String> truckImagesUrl;

    /**
     * Returns the stored list itself, so changes made through the returned reference alter this
     * bean's contents.
     */
    public ArrayList<String> getTruckImagesUrl() {
        return truckImagesUrl;
    }

    /**
     * Keeps the caller's list reference as is, so the caller's later edits show up here; passing
     * null clears it.
     */
    public void setTruckImagesUrl(ArrayList<String> truckImagesUrl) {
        this.truckImagesUrl = truckImagesUrl;
    }
}
