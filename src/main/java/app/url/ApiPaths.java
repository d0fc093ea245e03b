/*
 * Web page URLs built once, when the interface is initialized, by appending a path to
 * AppUtils.getWebHost(), so a later change of host is not picked up.
 */
package app.url;

import app.bank.common.net.AppUtils;


public interface ApiPaths {

    String networkListUrl = AppUtils.getWebHost() + "network-list";

    String transferGuidelinesUrl = AppUtils.getWebHost() + "transfer-guidelines";

    String addFundUrl = AppUtils.getWebHost() + "add-fund";
}
