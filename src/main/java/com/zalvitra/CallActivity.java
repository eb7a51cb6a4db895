package com.zalvitra;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.zalvitra.adapter.CardsAdapter;
import com.zalvitra.databinding.CcCallscreenBinding;
import com.zalvitra.service.CallStateNotifier;
import com.zalvitra.ui.call.CallViewModel;

import io.paperdb.Paper;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The in-call screen and, once the call is disconnected, the after-call screen. It follows the
 * call states that CallStateNotifier reports and sends the user's actions to the service that
 * reported last.
 */
public class CallActivity extends AppCompatActivity {

    private CallViewModel callViewModel;
    private Disposable callStates;
    /** The number of the last reported call. */
    private String number;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        Paper.init(this);
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
        }
        callViewModel = new ViewModelProvider(this).get(CallViewModel.class);

        CcCallscreenBinding binding = DataBindingUtil.setContentView(this, R.layout.cc_callscreen);
        binding.setLifecycleOwner(this);
        binding.setActivity(this);
        binding.setCallViewModel(callViewModel);
        binding.cards.setAdapter(new CardsAdapter(CardHolder.getCards(), card -> startActivity(card.getIntent())));

        CallStateNotifier notifier = CallStateNotifier.getInstance(getApplicationContext());
        callStates = notifier.observeCallStates()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callInfo -> {
                    number = callInfo.number;
                    callViewModel.setActions(notifier.getController());
                    callViewModel.setCallInfo(this, callInfo);
                });
    }

    @Override
    protected void onDestroy() {
        callStates.dispose();
        super.onDestroy();
    }

    /** A dialpad key: its digit goes to the call as a DTMF tone. */
    public void onNumberClick(View view) {
        if (callViewModel.getActions() == null) return;
        TextView digit = view.findViewById(R.id.number);
        callViewModel.getActions().sendDtmfTone(digit.getText().charAt(0));
    }

    public void addContact() {
        startActivity(new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI)
                .putExtra(ContactsContract.Intents.Insert.PHONE, number));
    }

    public void recall() {
        startActivity(new Intent(Intent.ACTION_CALL, Uri.fromParts("tel", number, null)));
    }

    /** Opens the messaging app on a message to the caller, with the given text (may be empty). */
    public void quickMessage(String message) {
        startActivity(new Intent(Intent.ACTION_SENDTO, Uri.fromParts("smsto", number, null))
                .putExtra("sms_body", message));
    }
}
