/*
 * Holds four card strings: authorizedcard, clearVillageCard, setPassCard and setVillageCard.
 * setPassCard has the same name and type as in UserLockControlBean, but the two classes share no
 * type.
 */
package com.belronor.ui.bean;

public class VillageControlBean {

    private String authorizedcard;
    private String clearVillageCard;
    private String setPassCard;
    private String setVillageCard;

    public String getAuthorizedcard() {
        return authorizedcard;
    }

    public String getClearVillageCard() {
        return clearVillageCard;
    }

    public String getSetPassCard() {
        return setPassCard;
    }

    public String getSetVillageCard() {
        return setVillageCard;
    }
}
