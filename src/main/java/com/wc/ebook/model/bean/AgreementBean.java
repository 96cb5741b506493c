package com.wc.ebook.model.bean;

/**
 * The app reads only code and msg of this answer.
 */
public class AgreementBean extends CommonInfo {
}
