/*
 * Lists the phone's contacts, one name and number per row, and opens the staff editor prefilled
 * with the contact that is tapped. Contacts are read from the system provider once READ_CONTACTS
 * is available. That happens at once when the permission is already granted or the device runs a
 * version before Android M, and otherwise after the user grants the runtime request. The activity
 * is the click listener for the top button and for every row, and tells them apart by the clicked
 * view.
 */
package cn.renberel.app.databkbk.activity.myactivity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;

/**
 * 通讯录导入: the phone's contacts; a tap opens the staff editor filled with that contact.
 */
public class PhonAdressListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code that ties the permission request to its result callback.
     */
    private static final int READ_CONTACTS = 1;

    RecyclerView mRecyclerViewBtn;
    ImageView mIvTop;
    RelativeLayout mRlloading;

    /**
     * Each entry is {display name, number with spaces and dashes removed}, in the order the
     * provider returned them; the adapter reads it by row position.
     */
    private final List<String[]> contacts = new ArrayList<String[]>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phon_adress_list);
        ButterKnife.bind(this);
        mRecyclerViewBtn.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewBtn.setAdapter(new ContactAdapter());
        mIvTop.setOnClickListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            // The list stays empty until onRequestPermissionsResult reports a grant.
            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, READ_CONTACTS);
        } else {
            loadContacts();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denied or cancelled request gives an empty or non-granted result, so nothing is
        // loaded.
        if (requestCode == READ_CONTACTS && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadContacts();
        }
    }

    private void loadContacts() {
        // Cleared first so a second load does not double the rows.
        contacts.clear();
        // Queries phone-number rows rather than people, so a person with two numbers appears
        // twice; the rows are sorted by display name.
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Column indexes follow the projection order, with 0 the name and 1 the number;
                // for example, "138 0000-1111" is stored as "13800001111".
                contacts.add(new String[]{cursor.getString(0), cursor.getString(1).replace(" ", "").replace("-", "")});
            }
            cursor.close();
        }
        // The adapter reads contacts directly, so a full refresh is enough after the list changes.
        mRecyclerViewBtn.getAdapter().notifyDataSetChanged();
    }

    public void onViewClicked() {
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v == mIvTop) {
            mRecyclerViewBtn.scrollToPosition(0);
        } else {
            // Any view other than the top image is a row, and its adapter position is its index in
            // contacts.
            String[] contact = contacts.get(mRecyclerViewBtn.getChildAdapterPosition(v));
            Intent intent = new Intent(this, MyEditContactManagerActivity.class);
            intent.putExtra("memberName", contact[0]);
            intent.putExtra("phoneNo", contact[1]);
            startActivity(intent);
        }
    }

    private class ContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_phone_contact, parent, false);
            // Every row shares the activity's onClick, which maps the view back to its position.
            view.setOnClickListener(PhonAdressListActivity.this);
            // An anonymous subclass is used because ViewHolder itself is abstract; the row's text
            // views are looked up on each bind rather than held.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView.findViewById(R.id.tv_contact_name)).setText(contacts.get(position)[0]);
            ((TextView) holder.itemView.findViewById(R.id.tv_contact_phone)).setText(contacts.get(position)[1]);
        }

        @Override
        public int getItemCount() {
            return contacts.size();
        }
    }
}
