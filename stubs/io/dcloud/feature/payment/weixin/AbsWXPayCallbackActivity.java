/*
 * Stand-in for the app runtime's class of this name, which no registry serves.
 */
package io.dcloud.feature.payment.weixin;

/**
 * Takes WeChat Pay's answers as AbsWXCallbackActivity takes the others.
 */
public abstract class AbsWXPayCallbackActivity extends AbsWXCallbackActivity{

}
