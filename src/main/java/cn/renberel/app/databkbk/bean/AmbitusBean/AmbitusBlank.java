/*
 * Memberless class whose only role in the shown code is to be an IShouYeData.
 */
package cn.renberel.app.databkbk.bean.AmbitusBean;

import cn.renberel.app.databkbk.bean.shouyebean.IShouYeData;

public class AmbitusBlank implements IShouYeData {
}
