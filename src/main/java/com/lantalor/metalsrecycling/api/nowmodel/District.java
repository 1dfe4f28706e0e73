/*
 * Describes one district by id, name, owning city id and sort key, with plain accessors only.
 */
package com.lantalor.metalsrecycling.api.nowmodel;

public class District {
    private Integer Id;
    private String DisName;
    /**
     * Integer like City.CityID, so the two can be compared with equals; it is null until set.
     */
    private Integer CityID;
    private Integer DisSorT;

    public Integer getId() {
        return Id;
    }

    public void setId(Integer id) {
        Id = id;
    }

    public String getDisName() {
        return DisName;
    }

    public void setDisName(String disName) {
        DisName = disName;
    }

    public Integer getCityID() {
        return CityID;
    }

    public void setCityID(Integer cityID) {
        CityID = cityID;
    }

    public Integer getDisSorT() {
        return DisSorT;
    }

    public void setDisSorT(Integer disSorT) {
        DisSorT = disSorT;
    }
}
