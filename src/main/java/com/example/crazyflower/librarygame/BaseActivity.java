/*
 * Runs a timed word game. onCreate starts a one-second clock, plays the path animation on twelve
 * character images, and wires the tool buttons. These buttons show the fangda or fangman panel
 * over black_bg, open a pause overlay, or move to other screens. Each submit compares the typed
 * text with mStrs[i] in order, adding 50 points on a match and advancing i either way. At 199
 * points or more, the finish overlay shows the elapsed time. The clock (minute, second) and score
 * (grade, i) are plain fields changed only from main-thread callbacks.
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

public class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView jump;
    private ImageView chang;
    private ImageView cong;
    private ImageView ke;
    private ImageView yuan;
    private ImageView zhu;
    private ImageView tou;
    private ImageView you;
    private ImageView wei;
    private ImageView jiang;
    private ImageView di;
    private ImageView bei;
    private ImageView zai;
    /**
     * Loaded in onCreate; game_start starts path on each of the twelve images.
     */
    private Animation path;//圈的动画
    private Animation path2;
    private Animation path3;

    private ImageView fangdajing;
    private ImageView xuehua;
    private ImageView zanting;
    private LinearLayout fangda;
    private LinearLayout fangman;
    private ImageView black_bg;

    private EditText input;
    private Button submit;
    private TextView mark;//总分数
    /**
     * Elapsed seconds and minutes advanced by runnable; grade is the score and i the index of the
     * next expected answer in mStrs.
     */
    int second=0;
    int minute=0;
    int grade=0;
    int i=0;
    /**
     * Expected answers in order: the k-th submit is checked against mStrs[k].
     */
    private String[] mStrs = new String[] {"杯", "将","低","常","从","在","为","柱","原","有","可","偷" };
    private String  result;
    private LinearLayout exit_lay;//全屏遮布局，暂停功能
    private LinearLayout finish;//全屏遮布局，完成功能
    private TextView what_time;


    /**
     * Created when the activity is constructed on the main thread, so runnable runs there and may
     * set clock's text.
     */
    Handler handler_clock=new Handler();//计时器


    /**
     * This re-posts itself every 1000 ms, so the clock keeps ticking until onDestroy removes the
     * callback. Seconds roll over at 60 into minutes. The text is not zero-padded, so 1 minute 5
     * seconds shows as "1:5".
     */
    Runnable runnable=new Runnable() {
        @Override
        public void run() {
            second++;
            if(second>=60){
                second=0;
                minute++;
            }
            clock.setText(String.valueOf(minute)+":"+String.valueOf(second));
            handler_clock.postDelayed(this,1000);
        }
    };



    private TextView clock;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base1);
        fangdajing= (ImageView) findViewById(R.id.gongju_fangdajing);
        xuehua= (ImageView) findViewById(R.id.gongju_xuehua);
        zanting= (ImageView) findViewById(R.id.gongju_zanting);

        path = AnimationUtils.loadAnimation(this, R.anim.path);
        path2 = AnimationUtils.loadAnimation(this, R.anim.path2);
        path3 = AnimationUtils.loadAnimation(this, R.anim.path3);

        finish= (LinearLayout) findViewById(R.id.finish);
        what_time= (TextView) findViewById(R.id.what_time);
        clock= (TextView) findViewById(R.id.clock);
        // First tick comes one second later, so the clock first shows "0:1".
        handler_clock.postDelayed(runnable,1000);

        fangda=(LinearLayout) findViewById(R.id.fangda);
        fangman=(LinearLayout) findViewById(R.id.fangman);

        exit_lay= (LinearLayout) findViewById(R.id.exit_lay);
        jump = (TextView) findViewById(R.id.nextToPK);
        black_bg= (ImageView) findViewById(R.id.black_bg);

        jump.setOnClickListener(this);
        // init must run before game_start and the submit listener, since both use views it looks
        // up.
        init();
        game_start();//启动游戏动画
        //获取用户输入，点击按钮时将其显示
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                update_mark();
            }

        });

        fangdajing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                fangda.setVisibility(View.VISIBLE);
                fangman.setVisibility(View.GONE);
                black_bg.setVisibility(View.VISIBLE);
            }
        });
        xuehua.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fangman.setVisibility(View.VISIBLE);
                fangda.setVisibility(View.GONE);
                black_bg.setVisibility(View.VISIBLE);
            }
        });
        zanting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stop_game();
            }
        });
        exit_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This activity is not finished here, so its clock callback stays posted until
                // onDestroy runs.
                Intent main = new Intent(BaseActivity.this, MainActivity.class);
                startActivity(main);
            }
        });



    }
    @Override
    protected void onDestroy() {
        // Removing the callback ends the self-reposting loop; without it the handler would keep
        // running runnable after the activity is destroyed.
        handler_clock.removeCallbacks(runnable);
        super.onDestroy();
    }
    private void init(){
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
        zai = (ImageView) findViewById(R.id.zai);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.nextToPK:
                Intent pk = new Intent(BaseActivity.this, Two_pk.class);
                startActivity(pk);
                break;

        }
    }

    private void game_start(){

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
    private void stop_game(){
        exit_lay.setVisibility(View.VISIBLE);
        black_bg.setVisibility(View.VISIBLE);
        fangda.setVisibility(View.GONE);
        fangman.setVisibility(View.GONE);
    }
    //消除阴影、隐藏工具，完成游戏
    private void check_success(){

            // At 50 points per match, three matches give 150 and the fourth gives 200, the first
            // total that passes this check.
            if(grade>=199){
                // minute and second are copied as final parameters at call time, so the shown time
                // stays fixed while the clock keeps ticking.
                show_success(minute,second);
            }
    }
    private void show_success(final int minutes,final int seconds){
        finish.setVisibility(View.VISIBLE);
        black_bg.setVisibility(View.VISIBLE);
        fangda.setVisibility(View.GONE);
        fangman.setVisibility(View.GONE);
        // This handler is bound to the calling main thread, so the message sent from the new
        // thread is handled where setting text is allowed.
        Handler handlera = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                what_time.setText("用时" + String.valueOf(minutes) + "分" + String.valueOf(seconds) + "秒");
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

    private void update_mark(){
        Handler handlera = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                result=input.getText().toString();
                //判断用户输入的值
                if(i < mStrs.length && result.equals(mStrs[i])){
                    grade+=50;
                    mark.setText(String.valueOf(grade));
                }

                // i advances even on a wrong answer, so that word is skipped rather than retried.
                i++;
                // Checked after every submit, so once grade reaches 199, each later submit shows
                // the finish overlay again.
                check_success();//完成后跳出界面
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
     * Slides the view down by distance pixels; as a view animation it moves only the drawing, not
     * the view's layout position or touch area.
     */
    private void showReleaseAnimation(View view, float distance){
        TranslateAnimation translateAnimation = new TranslateAnimation(
                TranslateAnimation.ABSOLUTE, 0,
                TranslateAnimation.ABSOLUTE, 0,
                TranslateAnimation.ABSOLUTE, 0,
                TranslateAnimation.ABSOLUTE, distance
        );
        translateAnimation.setDuration(1000);
        // Waits 2 s before moving, then moves for 1 s; setFillAfter keeps the view drawn at its
        // end point afterward.
        translateAnimation.setStartOffset(2000);
        // With factor 0.2 the interpolator computes t^0.4, so halfway through the duration the
        // view has covered about 76% of the distance.
        translateAnimation.setInterpolator(new AccelerateInterpolator(0.2f));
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
