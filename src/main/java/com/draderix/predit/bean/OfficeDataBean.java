package com.draderix.predit.bean;

/**
 * One material: its name, cover image, play address (materialContent), web page
 * (materialPreview) and click volume. Scene details come back in the same shape, with their
 * description in materialDesc.
 */
public class OfficeDataBean {
    private String materialName;
    private String materialCover;
    private String materialContent;
    private String materialPreview;
    private String materialClickVolume;
    private String materialDesc;

    public String getMaterialName() {
        return materialName;
    }

    public String getMaterialCover() {
        return materialCover;
    }

    public String getMaterialContent() {
        return materialContent;
    }

    public String getMaterialPreview() {
        return materialPreview;
    }

    public String getMaterialClickVolume() {
        return materialClickVolume;
    }

    public String getMaterialDesc() {
        return materialDesc;
    }
}
