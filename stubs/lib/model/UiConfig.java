// Stand-in for the unserved UpdateAppUtils: the look of the update dialog.
package model;

public class UiConfig {

    // The stand-in has one dialog look for every type.
    private String uiType;
    private int updateLogoImgRes;
    private Integer updateBtnBgColor;
    private Integer updateBtnTextColor;

    public void setUiType(String uiType) {
        this.uiType = uiType;
    }

    public int getUpdateLogoImgRes() {
        return updateLogoImgRes;
    }

    public void setUpdateLogoImgRes(int updateLogoImgRes) {
        this.updateLogoImgRes = updateLogoImgRes;
    }

    public Integer getUpdateBtnBgColor() {
        return updateBtnBgColor;
    }

    public void setUpdateBtnBgColor(Integer updateBtnBgColor) {
        this.updateBtnBgColor = updateBtnBgColor;
    }

    public Integer getUpdateBtnTextColor() {
        return updateBtnTextColor;
    }

    public void setUpdateBtnTextColor(Integer updateBtnTextColor) {
        this.updateBtnTextColor = updateBtnTextColor;
    }
}
