// Stand-in for the Zoho Desk portal SDK's ticket field of a department's form (not served): a plain data holder, Gson round-trippable.
package com.zoho.deskportalsdk.android.network;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeskTicketFieldResponse {

    private long id;
    private String name;
    private String displayLabel;
    private String type;
    private boolean isCustomField;
    private boolean isMandatory;
    private boolean isReadOnly;
    private String defaultValue;
    private List<String> allowedValues;
    private int maxLength;
    // A picklist value -> (id of a dependent field, as a String -> the values that field offers then).
    private Map<String, Map<String, List<String>>> dependancyMappingResponseMap;
    private List<DeskStatusMappingResponse> statusMapping;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDisplayLabel() {
        return displayLabel;
    }

    public String getType() {
        return type;
    }

    public boolean isCustomField() {
        return isCustomField;
    }

    public boolean isMandatory() {
        return isMandatory;
    }

    public void setMandatory(boolean mandatory) {
        isMandatory = mandatory;
    }

    public boolean isReadOnly() {
        return isReadOnly;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public List<String> getAllowedValues() {
        return allowedValues != null ? allowedValues : new ArrayList<String>();
    }

    /** 0 when the field has no limit. */
    public int getMaxLength() {
        return maxLength;
    }

    public Map getDependancyMappingResponseMap() {
        return dependancyMappingResponseMap != null ? dependancyMappingResponseMap : new HashMap<String, Map<String, List<String>>>();
    }

    public List<DeskStatusMappingResponse> getStatusMapping() {
        return statusMapping != null ? statusMapping : new ArrayList<DeskStatusMappingResponse>();
    }
}
