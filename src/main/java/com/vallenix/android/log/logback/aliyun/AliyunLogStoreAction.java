/*
 * Handles the log-store element while the configuration is read. When the element opens, it
 * creates an ILogStore from the class attribute and stores it on the enclosing AliyunAppender,
 * which is the object on top of the interpretation stack. If the top object is of another type, it
 * reports an error and changes nothing. A class-loading failure or a type mismatch is only
 * printed, which leaves logStore unset, so the appender then warns and drops every event. end does
 * nothing.
 */
package com.vallenix.android.log.logback.aliyun;

import ch.qos.logback.core.joran.action.Action;
import ch.qos.logback.core.joran.spi.ActionException;
import ch.qos.logback.core.joran.spi.InterpretationContext;
import ch.qos.logback.core.util.DynamicClassLoadingException;
import ch.qos.logback.core.util.IncompatibleClassException;
import ch.qos.logback.core.util.OptionHelper;

import com.vallenix.android.log.aliyun.ILogStore;

import org.xml.sax.Attributes;

public class AliyunLogStoreAction extends Action {

    @Override
    public void begin(InterpretationContext ec, String name,
                      Attributes attributes) throws ActionException {
        Object o = ec.peekObject();
        if (!(o instanceof AliyunAppender)) {
            addError("Should add log-store tag into AliyunAppender");
            return;
        }
        AliyunAppender appender = (AliyunAppender) o;

        String className = attributes.getValue("class");

        try {
            appender.logStore = (ILogStore) OptionHelper.instantiateByClassName(className, ILogStore.class, context);
        } catch (IncompatibleClassException e) {
            e.printStackTrace();
        } catch (DynamicClassLoadingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void end(InterpretationContext ec, String name) throws ActionException {

    }
}
