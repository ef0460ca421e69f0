package com.naver.vapp.model.v2.v;

import androidx.annotation.Keep;

@Keep
public class Empty {
    // 해당 클래스는 난독화 설정에서 무조건 유지되어야 합니다.
    // 이 클래스는 이름을 변경하지 말고, 패키지 변경하지 마세요.
}
