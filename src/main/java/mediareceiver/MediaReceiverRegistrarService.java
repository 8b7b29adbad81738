package mediareceiver;

import java.beans.PropertyChangeSupport;

import upnp.UpnpAction;
import upnp.UpnpInputArgument;
import upnp.UpnpOutputArgument;
import upnp.UpnpService;
import upnp.UpnpServiceId;
import upnp.UpnpServiceType;
import upnp.UpnpStateVariable;
import upnp.UpnpStateVariables;

import org.fourthline.cling.model.types.g0_2;

/**
 * X_MS_MediaReceiverRegistrar service that reports every device as authorized and validated.
 */
@UpnpService(
        serviceId = @UpnpServiceId(namespace = "microsoft.com", value = "X_MS_MediaReceiverRegistrar"),
        serviceType = @UpnpServiceType(namespace = "microsoft.com", value = "X_MS_MediaReceiverRegistrar", version = 1)
)
@UpnpStateVariables({
        // These four types are declared only at class level; action arguments refer to them by
        // name, and no field backs them.
        @UpnpStateVariable(name = "A_ARG_TYPE_DeviceID", datatype = "string", sendEvents = false),
        @UpnpStateVariable(name = "A_ARG_TYPE_Result", datatype = "int", sendEvents = false),
        @UpnpStateVariable(name = "A_ARG_TYPE_RegistrationReqMsg", datatype = "bin.base64", sendEvents = false),
        @UpnpStateVariable(name = "A_ARG_TYPE_RegistrationRespMsg", datatype = "bin.base64", sendEvents = false)
})
public abstract class MediaReceiverRegistrarService {

    // Only the two authorization counters set eventMinimumDelta. The two validation counters below
    // use the annotation default.
    @UpnpStateVariable(eventMinimumDelta = 1)
    public g0_2 authorizationGrantedUpdateId = new g0_2(0L);

    @UpnpStateVariable(eventMinimumDelta = 1)
    public g0_2 authorizationDeniedUpdateId = new g0_2(0L);

    @UpnpStateVariable
    public g0_2 validationSucceededUpdateId = new g0_2(0L);

    @UpnpStateVariable
    public g0_2 validationRevokedUpdateId = new g0_2(0L);

    // Never null, because the constructor supplies a fresh instance when none is given.
    public final PropertyChangeSupport propertyChangeSupport;

    public MediaReceiverRegistrarService() {
        this(null);
    }

    public MediaReceiverRegistrarService(PropertyChangeSupport propertyChangeSupport) {
        // A support object created here uses this service as its event source.
        this.propertyChangeSupport =
                propertyChangeSupport == null ? new PropertyChangeSupport(this) : propertyChangeSupport;
    }

    public PropertyChangeSupport getPropertyChangeSupport() {
        return propertyChangeSupport;
    }

    @UpnpAction(
            out = @UpnpOutputArgument(name = "Result", stateVariable = "A_ARG_TYPE_Result")
    )
    public int isAuthorized(
            @UpnpInputArgument(name = "DeviceID", stateVariable = "A_ARG_TYPE_DeviceID")
            String deviceId
    ) {
        // Always 1 for any deviceId, including null, since the argument is not read.
        return 1;
    }

    @UpnpAction(
            out = @UpnpOutputArgument(name = "Result", stateVariable = "A_ARG_TYPE_Result")
    )
    public int isValidated(
            @UpnpInputArgument(name = "DeviceID", stateVariable = "A_ARG_TYPE_DeviceID")
            String deviceId
    ) {
        // Same as isAuthorized: 1 for every device ID, whatever is passed.
        return 1;
    }

    @UpnpAction(
            out = @UpnpOutputArgument(name = "RegistrationRespMsg", stateVariable = "A_ARG_TYPE_RegistrationRespMsg")
    )
    public byte[] register(
            @UpnpInputArgument(name = "RegistrationReqMsg", stateVariable = "A_ARG_TYPE_RegistrationReqMsg")
            byte[] regMessage
    ) {
        // Returns an empty array, never null, and regMessage is not read.
        return new byte[0];
    }

    @UpnpAction(
            out = @UpnpOutputArgument(name = "AuthorizationGrantedUpdateID")
    )
    public g0_2 getAuthorizationGrantedUpdateId() {
        // Returns the field's own g0_2 object, not a copy. The three getters below do the same.
        return authorizationGrantedUpdateId;
    }

    @UpnpAction(
            out = @UpnpOutputArgument(name = "AuthorizationDeniedUpdateID")
    )
    public g0_2 getAuthorizationDeniedUpdateId() {
        return authorizationDeniedUpdateId;
    }

    @UpnpAction(
            out = @UpnpOutputArgument(name = "ValidationSucceededUpdateID")
    )
    public g0_2 getValidationSucceededUpdateId() {
        return validationSucceededUpdateId;
    }

    @UpnpAction(
            out = @UpnpOutputArgument(name = "ValidationRevokedUpdateID")
    )
    public g0_2 getValidationRevokedUpdateId() {
        return validationRevokedUpdateId;
    }
}
