/*
 * Loads the goods list from the app server and lets the user buy one item. buy first asks the
 * server for an order on the chosen channel, then passes that order's data to BillingService.pay.
 * The goods and a status line are Compose state, so when the coroutines assign them the page
 * redraws. A reply whose code is not 10000 or whose data is null shows the server's msg, and an
 * exception shows the network-error text; in both cases the list stays as it was.
 */
package com.torvato.home

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import billing.BillingService
import com.torvato.lib_base.constant.AppConfig
import com.torvato.lib_base.constant.GlobalUserInfo
import com.torvato.lib_base.retrofit.GoodsData
import com.torvato.lib_base.retrofit.JtRetrofitClient
import kotlinx.coroutines.launch

/**
 * Route /home/route/MemberCenterActivity, the page the pay gate opens: the app server's goods, each
 * bought by an order of the app server that the payment service pays.
 */
class MemberCenterActivity : ComponentActivity() {

    /**
     * Starts empty, so the page shows only the title and the message line until getGoods answers.
     */
    private var goods by mutableStateOf<List<GoodsData>>(emptyList())
    /**
     * One status line shared by loading and buying, so each new failure overwrites the previous
     * text.
     */
    private var message by mutableStateOf("")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            Column(modifier = Modifier.fillMaxSize().background(Color.White).padding(16.dp)) {
                Text(text = "会员中心", color = Color.Black, fontSize = 24.sp)
                goods.forEach { item ->
                    Row(modifier = Modifier.fillMaxWidth().padding(top = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                        Text(text = "${item.name}  ¥${item.price}", color = Color.Black, fontSize = 18.sp, modifier = Modifier.weight(1f))
                        Button(onClick = { buy(item) }) { Text("购买") }
                    }
                }
                Text(text = message, color = Color.Gray, fontSize = 16.sp, modifier = Modifier.padding(top = 12.dp))
            }
        }
        // Runs in lifecycleScope, so the request is cancelled when the activity is destroyed.
        // Example: a reply with code 10000 but null data does not fill the list and shows its msg
        // instead.
        lifecycleScope.launch {
            try {
                val response = JtRetrofitClient.apiService.getGoods()
                if (response.code == 10000 && response.data != null) goods = response.data else message = response.msg
            } catch (e: Exception) {
                message = "网络异常"
            }
        }
    }

    /** Orders the item from the app server, then pays the order over the channel the config switches on. */
    private fun buy(item: GoodsData) {
        // Only a true WXSWITCH selects wechat; when it is false the order goes to alipay.
        val channel = if (AppConfig.WXSWITCH) "wechat" else "alipay"
        lifecycleScope.launch {
            try {
                val order = JtRetrofitClient.apiService.preOrder(payChannel = channel, goodsId = item.id)
                // Either failure returns before BillingService.pay is called, so no payment starts
                // without order data.
                if (order.code != 10000 || order.data == null) {
                    message = order.msg
                    return@launch
                }
                // order.data is passed on untyped, since PreOrderResponse carries Any.
                BillingService.pay(this@MemberCenterActivity, channel, order.data) { paid ->
                    // The server grants the VIP days of a paid order; the user's info brings them.
                    if (paid) GlobalUserInfo.updateUserInfo() else message = "支付未完成"
                }
            } catch (e: Exception) {
                // This catches exceptions from preOrder and anything pay throws before it returns.
                // If the paid callback runs after pay returns, it runs outside this try.
                message = "网络异常"
            }
        }
    }
}
