/*
 * Shows the orders stored on the device in a list; tapping one opens OrderActivity with that
 * order's id in the "orderId" extra. Server.synchOrders is called first with the phone id from
 * preferences, and orderDao().getAll() is read right after it in the same method. If no orders are
 * found, a text view shows that the list is empty instead.
 */
package com.selrevik.svaeboj;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

public class OrdersActivity extends AppCompatActivity {

    TextView tvEmpty;
    ListView mListView;

    List<Order> orders;

    OrdersListAdapter ordersListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        AppDatabase appDB = App.getInstance().getDatabase();
        // Falls back to 0 when no phone id has been saved to preferences.
        int idPhone = sp.getInt("idPhone", 0);

        Server.synchOrders(this, idPhone);

        mListView = findViewById(R.id.list);
        tvEmpty = findViewById(R.id.tvEmpty);

        orders = appDB.orderDao().getAll();

        if (orders.size() > 0) {

            ordersListAdapter = new OrdersListAdapter(this, R.layout.order_list_item, orders);
            mListView.setAdapter(ordersListAdapter);

            mListView.setOnItemClickListener((parent, view, position, id) -> {

                // The tapped position is mapped back to an Order through the adapter.
                Order order = ordersListAdapter.getOrder(position);
                Intent intent = new Intent(OrdersActivity.this, OrderActivity.class);
                intent.putExtra("orderId", order.getId());
                startActivity(intent);

            });

        } else {

            tvEmpty.setText("Заказы отсутствуют");
            tvEmpty.setVisibility(View.VISIBLE);

        }

    }

}
