/*
 * A timed answer round: on creation it starts a one-second clock, binds twelve image views and
 * plays the same animation on each of them. Each submit compares the typed text with the next
 * expected entry in mStrs, adds 50 points on a match, advances the index either way, then checks
 * for a win or a loss. The clock runnable and the submit handling both run on the main thread, so
 * minute, second, grade and i are shared without locking. The next-step label opens BaseActivity.
 */
package com.example.crazyflower.librarygame;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Two_pk extends AppCompatActivity {
    private EditText input;
    private Button submit;
    private TextView mark, clock,step_next;
    private String result;
    private ImageView bei, di, jiang, cong, wei, yuan, zhu, tou, you, ke, chang, zai;
    private Animation path, path2;
    private TextView what_time;
    private LinearLayout success, fail;


    int second=0;                                                                    //秒
    int minute=0;                                                                    //分
    /**
     * Rises by 50 per correct answer, so five entries give at most 250, and the 199 threshold
     * needs four correct (200).
     */
    int grade = 0;
    /**
     * Index of the next expected answer. It advances on every submit, right or wrong, so a wrong
     * guess skips that entry for good.
     */
    int i = 0;

    /**
     * Expected answers, compared in array order against successive submits.
     */
    private String[] mStrs = {"了", "衣", "原","一","la"};
    /**
     * Built during field initialisation on the main thread, so the posted runnable can update the
     * clock view directly.
     */
    Handler handler_clock = new Handler();    //   计时器

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // handler自带方法实现定时器
            second++;
            // Seconds wrap at 60 into the minute count.
            if(second>=60){
                second=0;
                minute++;
            }
            // Values are not zero-padded, so 65 ticks show as "1:5".
            clock.setText(String.valueOf(minute)+":"+String.valueOf(second)); //添加要计时的

            // Reposts itself every second, so it keeps ticking after a win or fail, until onDestroy
            // removes the callback.
            handler_clock.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.two_pk);
        path = AnimationUtils.loadAnimation(this,R.anim.path);
        path2 = AnimationUtils.loadAnimation(this,R.anim.path2);
        success = (LinearLayout)findViewById(R.id.success_kuang);
        fail = (LinearLayout)findViewById(R.id.fail_kuang);

        // 显示时间
        what_time = (TextView)findViewById(R.id.what_time);
        clock = (TextView)findViewById(R.id.clock);

        // The first tick lands one second after creation, so the count starts at 0:1.
        handler_clock.postDelayed(runnable, 1000);       // 创建时动态开始计时


        step_next = (TextView)findViewById(R.id.step_next);
        init();
        game_start();
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                update_mark();

            }
        });
        step_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent game = new Intent(Two_pk.this,BaseActivity.class);
                startActivity(game);
            }
        });


    }

    @Override
    protected void onDestroy() {
        // Without this, the self-reposting runnable would keep firing after the activity is gone.
        handler_clock.removeCallbacks(runnable);
        super.onDestroy();
    }

    /**
     * Must run before game_start and before the submit listener is set, since both use the views
     * bound here.
     */
    private void init() {
        submit = (Button) findViewById(R.id.submit);
        mark = (TextView) findViewById(R.id.marks);
        input = (EditText) findViewById(R.id.input);
        bei = (ImageView) findViewById(R.id.bei);
        di = (ImageView) findViewById(R.id.di);
        jiang = (ImageView) findViewById(R.id.jiang);
        cong = (ImageView) findViewById(R.id.cong);
        wei = (ImageView) findViewById(R.id.wei);
        yuan = (ImageView) findViewById(R.id.yuan);
        zhu = (ImageView) findViewById(R.id.zhu);
        tou = (ImageView) findViewById(R.id.tou);
        you = (ImageView) findViewById(R.id.you);
        ke = (ImageView) findViewById(R.id.ke);
        chang = (ImageView) findViewById(R.id.chang);
        zai = (ImageView)findViewById(R.id.zai);
    }


    /**
     * One shared Animation instance is started on all twelve views.
     */
    private void game_start() {
        bei.startAnimation(path);
        di.startAnimation(path);
        jiang.startAnimation(path);
        cong.startAnimation(path);
        wei.startAnimation(path);
        yuan.startAnimation(path);
        zhu.startAnimation(path);
        you.startAnimation(path);
        tou.startAnimation(path);
        ke.startAnimation(path);
        chang.startAnimation(path);
        zai.startAnimation(path);
    }
    private void check_success(){
        // The win is tested first, so a fourth correct answer after the time limit still shows
        // success. The timeout is only checked on submit, never on a clock tick: at 0:43 the total
        // is 43 > 42 and the round fails, but at 0:42 nothing happens.
        if(grade>=199){
            show_success_2(minute,second);
        }
        else if(minute*60+second>42){
            show_fail_2(minute,second);
        }
    }
    /**
     * minutes and seconds are a snapshot taken at check time, while the clock keeps ticking.
     */
    private void show_success_2(final int minutes, final int seconds) {
        success.setVisibility(View.VISIBLE);
        fail.setVisibility(View.GONE);
        final Handler handlera = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                what_time.setText("用时" + String.valueOf(minutes) + "分" + String.valueOf(seconds)+"秒");
            }
        };
        // The worker thread only sends a message, and the text is set in handleMessage on the main
        // thread.
        new Thread() {
            @Override
            public void run() {
                Message message = new Message();
                handlera.sendMessage(message);
            }
        }.start();


    }
    /**
     * Same as the success path with the panels swapped.
     */
    private void show_fail_2(final int minutes, final int seconds) {
        fail.setVisibility(View.VISIBLE);
        success.setVisibility(View.GONE);
        final Handler handlera = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                what_time.setText("用时" + String.valueOf(minutes) + "分" + String.valueOf(seconds)+"秒");
            }
        };
        new Thread() {
            @Override
            public void run() {
                Message message = new Message();
                handlera.sendMessage(message);
            }
        }.start();


    }

    private void update_mark() {
        final Handler handlera = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // The text is read when the message is handled, not at the moment of the click.
                result = input.getText().toString();
                // The bound check stops out-of-range access once all five entries are used, and
                // later submits still advance i and re-run the check.
                if (i < mStrs.length && result.equals(mStrs[i])) {
                    grade += 50;
                    mark.setText(String.valueOf(grade));
                }
                i++;
                check_success();
            }
        };
        new Thread() {
            @Override
            public void run() {
                Message message = new Message();
                handlera.sendMessage(message);
            }
        }.start();
    }



    /**
     * Slides the view down by y pixels (up if negative) over one second, starting after a
     * two-second delay, with a gentle acceleration.
     */
    private void showReleaseAnimation(View view,float y){

        TranslateAnimation translateAnimation = new TranslateAnimation(0,0,0,y);
        translateAnimation.setDuration(1000);
        translateAnimation.setStartOffset(2000);
        translateAnimation.setInterpolator(new AccelerateInterpolator(0.2f));
        // Keeps the view drawn at its end offset after the animation, though its layout position
        // does not change.
        translateAnimation.setFillAfter(true);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(translateAnimation);
    }


}
