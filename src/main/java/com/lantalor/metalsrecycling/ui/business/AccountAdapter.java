/*
 * Binds a list of employee accounts to rows showing avatar, name, phone and a pair of role icons,
 * and lets the user switch an account's role from those icons. Tapping either icon opens a
 * confirmation dialog, and confirming posts the account's rowkey and the session token to the
 * server through changeManager. A status of 1 in the JSON reply re-selects the icons on the row,
 * if it still shows that account, and calls the registered AccountChangeListener. Other status
 * values only show a message. Rows reuse their views through ViewHolder, whose position field ties
 * a recycled row to the account it currently shows.
 */
package com.lantalor.metalsrecycling.ui.business;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.api.ApiClient;
import com.lantalor.metalsrecycling.api.nowmodel.Account;
import com.lantalor.metalsrecycling.api.request.ResultCallback;
import com.lantalor.metalsrecycling.ui.dialog.ToastUtil;
import com.lantalor.metalsrecycling.utils.ImageLoaderUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.ex.HttpException;
import org.xutils.http.RequestParams;

public class AccountAdapter extends BaseAdapter {

    /**
     * Held by reference as passed to the constructor and read by position in getCount, getItem,
     * getView and changeManager.
     */
    private List<Account> accounts;
    private Context context;
    private String token;
    private LayoutInflater inflater;
    /**
     * Last status code read from a server reply; reset to -1 at the start of each changeManager
     * call.
     */
    private int status;
    /**
     * Receives onChanged after a successful role change; stored through setChangeListener.
     */
    private AccountChangeListener listener;

    /**
     * Once a listener is stored, later calls leave it unchanged.
     */
    public void setChangeListener(AccountChangeListener listener) {
        if (this.listener == null) {
            this.listener = listener;
        }
    }

    public AccountAdapter(Context context, List<Account> accounts, String token) {
        super();
        this.context = context;
        this.accounts = accounts;
        inflater = LayoutInflater.from(context);
        this.token = token;
    }

    @Override
    public int getCount() {
        return accounts.size();
    }

    @Override
    public Object getItem(int position) {
        return accounts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row position, not a value taken from the account.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row is inflated and its child views are looked up once; a recycled row gets its
        // holder back from the tag set below.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.lv_account_listitem, parent, false);
            holder = new ViewHolder();
            holder.avatar = (ImageView) convertView.findViewById(R.id.img_account_user);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_account_username);
            holder.phoneView = (TextView) convertView.findViewById(R.id.tv_account_call);
            holder.managerIcon = (ImageView) convertView.findViewById(R.id.img_accountitem_control);
            holder.normalIcon = (ImageView) convertView.findViewById(R.id.img_accountitem_putong);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final Account account = accounts.get(position);
        // Records which position this holder now shows, so a reply that arrives after the row was
        // recycled for another account does not repaint it.
        holder.position = position;
        Log.d("JCC", "getView: ###" + account.getUsername());
        ImageLoaderUtils.displayImage(holder.avatar, account.getUserpic());
        holder.nameView.setText(account.getUsername());
        holder.phoneView.setText(account.getMobileTel());
        // The two icons are selected as a pair: managerIcon for a manager, normalIcon otherwise.
        if (account.getManager() == true) {
            holder.managerIcon.setSelected(true);
            holder.normalIcon.setSelected(false);
        } else if (account.getManager() == false) {
            holder.managerIcon.setSelected(false);
            holder.normalIcon.setSelected(true);
        }

        // The click listeners are replaced on every bind, so they capture this row's current
        // position and holder.
        final ViewHolder finalHolder = holder;
        holder.managerIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage("是否设置为管理员");
                // Not cancelable, so the dialog closes only through the yes or no button; the no
                // button does nothing more.
                builder.setCancelable(false);
                builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The icons change once the server reports status 1. Otherwise the row
                        // keeps its old state until the list is rebound.
                        changeManager(position, finalHolder, true);
                    }
                });
                builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        return;
                    }
                });

                builder.create();
                builder.show();

            }
        });


        // Same flow as the manager icon, asking whether to make the account a regular employee and
        // passing false.
        holder.normalIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage("是否设置为普通员工");
                builder.setCancelable(false);
                builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        changeManager(position, finalHolder, false);
                    }
                });
                builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        return;
                    }
                });
                builder.create();
                builder.show();

            }
        });
        return convertView;
    }


    /**
     * Caches a row's child views and the position it was last bound to; stored as the row view's
     * tag.
     */
    class ViewHolder {
        private ImageView avatar;
        private TextView nameView;
        private TextView phoneView;
        private ImageView managerIcon;
        private ImageView normalIcon;
        private int position;


    }

    /**
     * Sends the token and the account's rowkey to the role endpoint. The manager flag is not part
     * of the request; it only decides which icon is selected after a status of 1. The reply is
     * handled in the callback below.
     */
    private int changeManager(final int position, final ViewHolder holder, final boolean manager) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", this.token);
        params.addBodyParameter("rowkey", accounts.get(position).getRowkey());
        status = -1;
        try {
            ApiClient.requestAsync("UserManage/Employee_managePower", params, new ResultCallback() {
                @Override
                public void onResult(String result) {
                    // Toast.makeText needs a context, so without one the generic failure message
                    // goes through ToastUtil, which is called without a context.
                    if (context == null) {
                        ToastUtil.showShort("员工权限修改失败");
                    } else {
                        Log.d("JCC", "getResult: 更改结果" + result);
                        try {
                            JSONObject json = new JSONObject(result);
                            status = json.getInt("status");
                            // Status codes: 0 failure, 1 success, 2 refused until a new manager is
                            // named first, 3 operation not valid, -1 login expired; any other
                            // value shows nothing.
                            switch (status) {
                                case 0:
                                    Toast.makeText(context, "修改失败", Toast.LENGTH_SHORT).show();
                                    break;
                                case 1:
                                    Toast.makeText(context, "修改成功", Toast.LENGTH_SHORT).show();
                                    // Repaints only if the holder still shows this position; e.g.
                                    // a holder bound to row 3 that was recycled to row 7 keeps row
                                    // 7's icons.
                                    if (holder.position == position) {
                                        holder.managerIcon.setSelected(manager);
                                        holder.normalIcon.setSelected(!manager);
                                    }
                                    // The listener must be set before the reply arrives, as it is
                                    // called without a null check.
                                    listener.onChanged();
                                    break;
                                case 2:
                                    Toast.makeText(context, "操作无效，请先指定新的管理员", Toast.LENGTH_SHORT).show();
                                    break;
                                case 3:
                                    Toast.makeText(context, "此操作无效", Toast.LENGTH_SHORT).show();
                                    break;
                                case -1:
                                    ToastUtil.showShort("您的登录信息已失效，请您重新登录!!!");
                                    //登录过期，提示用户重新登录
                                    break;

                            }
                        } catch (JSONException e) {
                            // A reply that is not valid JSON or has no integer status is reported
                            // as a failure.
                            e.printStackTrace();
                            Toast.makeText(context, "修改失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

            });
        } catch (HttpException e) {
            // A HttpException thrown while sending is only logged; the finally block still returns
            // status.
            e.printStackTrace();
        } finally {
            Log.d("JCC", "managerChange: status==" + status);
            // Returns whatever status holds at this point, which is -1 unless the callback has
            // already set it.
            return status;
        }

    }

}
