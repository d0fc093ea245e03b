/*
 * Kept data holder for portfolio asset, yesterday estimate and cumulative figures.
 */
package com.cyvotix.business.portfolio.bean;

import androidx.annotation.Keep;

/**
 * 投资组合信息
 *
 */
@Keep
public class PortfolioInfo {

    public double totalAsset;

    public double yesterdayEstimated;

    public double cumulative;
}
