package com.zalvevo.akudialog;

/**
 * 这个enum是对应不同的BUILDER的
 */
public enum DialogEnum {

    /**
     * enum of MESSAGE Builder
     **/
    TYPE_MESSAGE,
    /**
     * enum of EDITEXT Builder
     **/
    TYPE_EDIT_TEXT,
    /**
     * enum of MENU Builder
     **/
    TYPE_MENU,
    /**
     * enum of CHECKABLE Builder
     **/
    TYPE_CHECKABLE,
    /**
     * enum of MULTI_CHECKABLE Builder
     **/
    TYPE_MULTI_CHECKABLE,
    /**
     * enum of TIP Builder
     **/
    TYPE_TIP,
    /**
     * enum of ADV Builder
     **/
    TYPE_ADV,
    /**
     * enum of CUSTOM Builder
     **/
    TYPE_CUSTOM,
    /**
     * enum of CUSTOM_SHEET Builder
     **/
    TYPE_CUSTOM_SHEET,
}
