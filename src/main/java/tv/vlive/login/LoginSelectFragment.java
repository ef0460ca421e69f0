/*
 * Declares an empty RxFragment subclass with no members of its own.
 */
package tv.vlive.login;

import com.navercorp.vlive.uisupport.base.RxFragment;

public class LoginSelectFragment extends RxFragment {

}
