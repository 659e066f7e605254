package com.ixvera.DandelionUser.ui.home.activity;

/**
 * 倾诉下单: the confirm screen for a listener (checkType 1 voice, orderType 3).
 */
public class HomeListenOrderConfirmActivity extends HomeConsultOrderConfirmActivity {
}
