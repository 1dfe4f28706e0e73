package com.lantalor.metalsrecycling.api.model;

import java.io.Serializable;
import java.util.List;

/**
 * A city or a province of assets/city.txt; type "0" is a city. A province holds its cities in
 * sub. provinceCity and sortLetters are filled after loading.
 */
public class CityModel implements Serializable {
    private static final long serialVersionUID = 6153286306155623271L;

    private String name;
    private String type;
    private List<CityModel> sub;
    private String sortLetters;
    private String provinceCity;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<CityModel> getSub() {
        return sub;
    }

    public void setSub(List<CityModel> sub) {
        this.sub = sub;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public String getProvinceCity() {
        return provinceCity;
    }

    public void setProvinceCity(String provinceCity) {
        this.provinceCity = provinceCity;
    }
}
