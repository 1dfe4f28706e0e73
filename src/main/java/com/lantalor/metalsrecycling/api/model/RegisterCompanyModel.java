package com.lantalor.metalsrecycling.api.model;

import java.io.Serializable;

/**
 * The company part of the account answer (LogoModel.company). No member of it is read anywhere.
 */
public class RegisterCompanyModel implements Serializable {
    private static final long serialVersionUID = -7532416894153350337L;

}
