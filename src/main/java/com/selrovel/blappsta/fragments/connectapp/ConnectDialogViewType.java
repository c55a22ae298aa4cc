/*
 * Lists the dialog's steps, each with a short name for screen tracking. The tests expect that name
 * prefixed with appCoupling- in the logged record, for example screen appCoupling-noCustomer
 * (ConnectDialog).
 */
package com.selrovel.blappsta.fragments.connectapp;

/**
 * The steps of ConnectDialog, in the case order of showViewType. Which customer e-mail variant
 * shows: CUSTOMER after "yes" or a stored customer choice; after its code request the backend's
 * answer picks CUSTOMER_REGISTER when the mail belongs to no customer (its button registers it as
 * one) or CUSTOMER_ACCOUNTLINKING when the customer is not yet account-linked (its button opens
 * account linking with a back button); a linked customer goes on to the code step.
 */
public enum ConnectDialogViewType {
    CUSTOMERCHOICE("customerChoice"),
    NOCUSTOMER("noCustomer"),
    CUSTOMER("customer"),
    CUSTOMER_REGISTER("customerRegister"),
    CUSTOMER_ACCOUNTLINKING("customerAccountLinking"),
    CUSTOMER_ACCOUNTLINKING_WITH_BACKBUTTON("accountLinking"),
    CUSTOMER_ACCOUNTLINKING_WITHOUT_BACKBUTTON("accountLinkingRequired"),
    CODELOGIN("codeLogin"),
    NEWCODEREQUEST("newCodeRequest");

    /**
     * Changing a value changes the recorded screen names, which the tests compare literally.
     */
    public final String analyticsName;

    ConnectDialogViewType(String analyticsName) {
        this.analyticsName = analyticsName;
    }
}
